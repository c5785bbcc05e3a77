/*
 * Collects the company part of the certification: name, certificate number, business address,
 * region, a license photo and a hand-held license photo. It then submits everything through
 * CertificationBill. initdata starts from the CertificationInfo passed as "info", or a new one,
 * and prefills the form. Picking an image uses ImageGridActivity with request code 1 or 2; the
 * picked file is uploaded on a background thread, and the handler stores the returned URL on
 * certificationInfo and shows the image. The region comes back from AddressActivity under request
 * code 3, and a successful submit opens CertificationAuditActivity with the filled object.
 */
package com.lannevan.soft.beautycatmerchant.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.pedant.SweetAlert.SweetAlertDialog;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.lzy.imagepicker.ImagePicker;
import com.lzy.imagepicker.bean.ImageItem;
import com.lzy.imagepicker.ui.ImageGridActivity;
import com.lzy.imagepicker.view.CropImageView;
import com.squareup.picasso.MemoryPolicy;
import com.squareup.picasso.Picasso;
import com.lannevan.soft.beautycatmerchant.BaseActivity;
import com.lannevan.soft.beautycatmerchant.R;
import com.lannevan.soft.beautycatmerchant.beans.CertificationInfo;
import com.lannevan.soft.beautycatmerchant.bill.Acction;
import com.lannevan.soft.beautycatmerchant.bill.CertificationBill;
import com.lannevan.soft.beautycatmerchant.utlis.UploadUtil;
import com.lannevan.soft.beautycatmerchant.view.ContainsEmojiEditText;

import java.util.ArrayList;

/**
 *提交实名认证下一步页
 */
public class CertificationNextActivity extends BaseActivity {
    @BindView(R.id.title_tv)
    TextView mTitleTv;
    @BindView(R.id.cft_next_adaxial)
    ImageView mCftNextAdaxial;
    @BindView(R.id.cft_next_camera1)
    ImageView mCftNextCamera1;
    @BindView(R.id.cft_next_rear)
    ImageView mCftNextRear;
    @BindView(R.id.cft_next_camera2)
    ImageView mCftNextCamera2;
    @BindView(R.id.cft_next_name)
    EditText mCftNextName;
    @BindView(R.id.cft_next_phone)
    EditText mCftNextPhone;
    @BindView(R.id.cft_next_address)
    ContainsEmojiEditText mCftNextAddress;
    @BindView(R.id.cft_next_area)
    TextView mCftNextArea;

    /*加载动画*/
    private SweetAlertDialog mDialog;

    /**
     * Region names and codes, taken from the incoming info or from AddressActivity. They are sent
     * back to AddressActivity as the current choice and copied into certificationInfo only on
     * submit.
     */
    private String provinceName;
    private String cityName;
    private String areaName;
    private String provinceCode;
    private String cityCode;
    private String areaCode;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_certificationnext);
        ButterKnife.bind(this);
        initView();
        initdata();
        // Read after initdata, so it does not affect prefilling; it is only passed to
        // CertificationBill.certification.
        isrecertification = getIntent().getBooleanExtra("isrecertification", false);
    }

    private void initView() {
        mTitleTv.setText("资质认证");
        mDialog = new SweetAlertDialog(CertificationNextActivity.this, SweetAlertDialog.PROGRESS_TYPE);
        mDialog.getProgressHelper().setBarColor(ContextCompat.getColor(CertificationNextActivity.this, R.color.colorLightBlue));
        mDialog.setTitleText("Loading");
        mDialog.setCancelable(false);
    }

    @OnClick({R.id.title_return, R.id.cft_next_arearl, R.id.cft_next_img1, R.id.cft_next_img2, R.id.cft_next_next})
    public void onViewClicked(View view) {
        // The shared ImagePicker is set to single selection with rectangular cropping on every
        // click, before the switch. This overrides any earlier configuration, even when the click
        // is not for an image.
        ImagePicker.getInstance().setMultiMode(false);
        ImagePicker.getInstance().setCrop(true);
        ImagePicker.getInstance().setStyle(CropImageView.Style.RECTANGLE);
        ImagePicker.getInstance().setSelectLimit(1);
        Intent intent = new Intent(this, ImageGridActivity.class);
        switch (view.getId()) {
            case R.id.cft_next_img1:
                // The request code tells onActivityResult and the handler which slot the picked
                // image fills: 1 for the license, 2 for the hand-held license.
                startActivityForResult(intent, 1);
                break;
            case R.id.cft_next_img2:
                startActivityForResult(intent, 2);
                break;
            case R.id.cft_next_arearl:
                intent = new Intent(this,AddressActivity.class);
                // Passes the current codes so AddressActivity can start from the present
                // selection; they are null when nothing has been chosen yet.
                intent.putExtra("pcode", provinceCode);
                intent.putExtra("ccode",cityCode);
                intent.putExtra("acode",areaCode);
                startActivityForResult(intent,3);
                break;
            case R.id.cft_next_next:
                // Checks run in the order name, certificate number, address, and only the first
                // empty field is reported. Images and region are not checked here.
                if (mCftNextName.getText().toString().equals("")) {
                    showToast("请输入企业名称!");
                } else if (mCftNextPhone.getText().toString().equals("")) {
                    showToast("请输入证件号码!");
                } else if (mCftNextAddress.getText().toString().equals("")) {
                    showToast("请输入经营地址!");
                } else {
                    //提交上传资料
                    certificationInfo.setCompanycard(mCftNextPhone.getText().toString());
                    certificationInfo.setCompanyname(mCftNextName.getText().toString());
                    certificationInfo.setAddress(mCftNextAddress.getText().toString());
                    // Region fields are copied as they stand, which is null when neither the
                    // incoming info nor AddressActivity supplied them.
                    certificationInfo.setAreacode(areaCode);
                    certificationInfo.setAreaname(areaName);
                    certificationInfo.setCitycode(cityCode);
                    certificationInfo.setCityname(cityName);
                    certificationInfo.setProvincecode(provinceCode);
                    certificationInfo.setProvincename(provinceName);
                    // The image URLs were already placed on certificationInfo by the handler after
                    // each upload, so this call sends them along with the text fields.
                    new CertificationBill().certification(this, isrecertification, certificationInfo, new Acction<String>() {
                        @Override
                        public void ok(String s) {
                            showToast(s);
                            Intent intent1 = new Intent(CertificationNextActivity.this, CertificationAuditActivity.class);
                            // Passes the same object, now holding the submitted values, so the
                            // audit screen can show it without fetching.
                            intent1.putExtra("info", certificationInfo);
                            startActivity(intent1);
                        }

                        @Override
                        public void err(String s) {
                            showToast(s);
                        }
                    });
                }
                break;
            case R.id.title_return:
                finish();
                break;

        }
    }

    /**
     * Written by the handler with the uploaded image URLs and by submit with the text and region
     * fields.
     */
    CertificationInfo certificationInfo;

    void initdata() {
        // Without an "info" extra a blank object is used and nothing is prefilled.
        certificationInfo = (CertificationInfo) getIntent().getSerializableExtra("info");
        if (certificationInfo == null) {
            certificationInfo = new CertificationInfo();
        } else {
            areaName = certificationInfo.getAreaname();
            areaCode= certificationInfo.getAreacode();
            cityName= certificationInfo.getCityname();
            cityCode= certificationInfo.getCitycode();
            provinceName=certificationInfo.getProvincename();
            provinceCode = certificationInfo.getProvincecode();
            mCftNextName.setText(certificationInfo.getCompanyname());
            mCftNextPhone.setText(certificationInfo.getCompanycard());
            mCftNextAddress.setText(certificationInfo.getAddress());
            // Moves the cursor to the end of each prefilled text; this is skipped when the value
            // is null.
            if (certificationInfo.getCompanyname() != null)
                mCftNextName.setSelection(certificationInfo.getCompanyname().length());
            if (certificationInfo.getCompanycard() != null)
                mCftNextPhone.setSelection(certificationInfo.getCompanycard().length());
            if (certificationInfo.getAddress() != null)
                mCftNextAddress.setSelection(certificationInfo.getAddress().length());
            try {
                // Loads without using or filling Picasso's memory cache, so the image is read
                // again each time; load errors are only logged.
                if (certificationInfo.getLicense() != null && certificationInfo.getLicense().length() > 0) {
                    Picasso.with(this).load(certificationInfo.getLicense()).memoryPolicy(MemoryPolicy.NO_CACHE, MemoryPolicy.NO_STORE).into(mCftNextAdaxial);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
            try {
                if (certificationInfo.getHandlicense() != null && certificationInfo.getHandlicense().length() > 0) {
                    Picasso.with(this).load(certificationInfo.getHandlicense()).memoryPolicy(MemoryPolicy.NO_CACHE, MemoryPolicy.NO_STORE).into(mCftNextRear);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        // Shows the region only when provinceName is non-null and the names and codes are
        // non-empty. It uses the form province-city-area, so names A, B and C give A-B-C.
        if (!(provinceName==null)&&!"".equals(provinceName)&&!"".equals(cityName)&&!"".equals(areaName)) {
            if (!"".equals(provinceCode)&&!"".equals(cityCode)&&!"".equals(areaCode)){
                mCftNextArea.setText(provinceName+"-"+cityName+"-"+areaName);
            }
        }
    }

    /**
     * Set in onCreate from the extra of the same name, with false as the default.
     */
    boolean isrecertification = false;

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A null intent means the picker or AddressActivity returned nothing, and the result is
        // ignored.
        if (data != null) {
            if (requestCode == 1 || requestCode == 2) {
                // Shown once per pick and dismissed by the first handler message, sent on success or
                // failure. With the select limit of 1 there is a single upload.
                mDialog.show();
                // Each selected image gets its own upload thread, and requestCode is captured so
                // the reply reaches the right slot.
                ArrayList<ImageItem> images = (ArrayList<ImageItem>) data.getSerializableExtra(ImagePicker.EXTRA_RESULT_ITEMS);
                for (int i = 0; i < images.size(); i++) {
                    ImageItem imageItem = images.get(i);
                    final String path = imageItem.path;
                    new Thread(new Runnable() {
                        @Override
                        public void run() {
                            // Joins the host and upload path resources with relationtype=0, the
                            // TOKEN value read from BaseActivity.sp and ch=1.
                            String url = getResources().getString(R.string.host).concat(getResources().getString(R.string.upload)).concat("?relationtype=0&token=" + BaseActivity.sp.getString("TOKEN", null) + "&ch=1");
                            String result = UploadUtil.uploadFile(path, url, null);
                            // A null result is treated as a lost connection and reported with a
                            // toast.
                            if (result == null) {
                                showToast("请检查网络是否连接！");
                                handler.sendEmptyMessage(1);
                            } else {
                                JSONObject jo = JSON.parseObject(result);
                                int scode = jo.getIntValue("code");
                                // Any code other than 0 is an error, and the response's desc text
                                // is shown.
                                if (!(scode == 0)) {
                                    showToast(jo.getString("desc"));
                                    handler.sendEmptyMessage(1);
                                } else {
                                    JSONArray data = jo.getJSONArray("data");
                                    // The first element of the data array is taken as the uploaded
                                    // image URL.
                                    String imgurl = String.valueOf(data.get(0));
                                    //拼接过程请手动传到主线程
                                    Message msg = handler.obtainMessage();
                                    msg.what = 0;
                                    // The bundle keys code and url are the ones handleMessage
                                    // reads back.
                                    msg.getData().putInt("code", requestCode);
                                    msg.getData().putString("url", imgurl);
                                    handler.sendMessage(msg);
                                }
                            }
                        }
                    }).start();
                }
            }
            // A cancelled picker returns empty codes and leaves the chosen region as it was.
            if(requestCode==3 && !"".equals(data.getStringExtra("pcode"))){
                try {
                    provinceName = data.getStringExtra("pname");
                    cityName = data.getStringExtra("cname");
                    areaName = data.getStringExtra("aname");
                    provinceCode = data.getStringExtra("pcode");
                    cityCode = data.getStringExtra("ccode");
                    areaCode = data.getStringExtra("acode");

                    // Updates the visible text only when all six values are non-empty, though the
                    // fields above are stored either way. A missing extra leaves a null whose
                    // equals call throws; the catch only logs it and the text stays as it was.
                    if(!(provinceName.equals(""))&&!(cityName.equals(""))&&!(areaName.equals(""))){
                        if (!(provinceCode.equals(""))&&!(cityCode.equals(""))&&!(areaCode.equals(""))){
                            mCftNextArea.setText(provinceName+"-"+cityName+"-"+areaName);
                        }
                    }
                }catch (Exception e){
                    e.printStackTrace();
                }
            }
        }
    }

    /**
     * Created in a field initializer, so it runs on the activity's creating thread. The upload
     * threads hand their results here so that views and certificationInfo are changed on that
     * thread.
     */
    Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            // A failed upload sends what 1, which only closes the dialog.
            mDialog.dismiss();
            switch (msg.what) {
                case 0: {
                    // Request code 1 sets the license URL and shows it in mCftNextAdaxial, and 2
                    // sets the hand-held license and shows it in mCftNextRear. Each one then hides
                    // its camera icon.
                    int requestCode = msg.getData().getInt("code");
                    String imgurl = msg.getData().getString("url");
                    switch (requestCode) {
                        case 1:
                            try {
                                Picasso.with(CertificationNextActivity.this).load(imgurl).memoryPolicy(MemoryPolicy.NO_CACHE, MemoryPolicy.NO_STORE).into(mCftNextAdaxial);
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                            // The URL is stored even when Picasso fails, so the submission still
                            // carries the uploaded image.
                            certificationInfo.setLicense(imgurl);
                            mCftNextCamera1.setVisibility(View.GONE);
                            showToast("上传营业执照成功！");
                            break;
                        case 2:
                            try {
                                Picasso.with(CertificationNextActivity.this).load(imgurl).memoryPolicy(MemoryPolicy.NO_CACHE, MemoryPolicy.NO_STORE).into(mCftNextRear);
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                            certificationInfo.setHandlicense(imgurl);
                            mCftNextCamera2.setVisibility(View.GONE);
                            showToast("上传手持营业执照正面照成功！");
                            break;
                    }
                }
            }
            super.handleMessage(msg);
        }
    };
}
