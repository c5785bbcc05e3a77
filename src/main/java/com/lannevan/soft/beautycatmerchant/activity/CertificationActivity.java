/*
 * Collects identity verification data: name, phone, ID number, and front and back ID photos. It
 * pre-fills the form from an "info" extra, or else from CertificationBill.querycertification.
 * Tapping an image slot opens ImagePicker with request code 1 for the front or 2 for the back.
 * Each picked image is uploaded on a worker thread, and the code travels with the returned URL to
 * the main-thread handler, which shows the image and stores the URL. Next checks every field,
 * sends the data to checkcertification, and on success opens CertificationNextActivity with the
 * info and the isrecertification flag.
 */
package com.lannevan.soft.beautycatmerchant.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.pedant.SweetAlert.SweetAlertDialog;

import com.alibaba.fastjson.JSON;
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
import com.lannevan.soft.beautycatmerchant.bill.AcctionEx;
import com.lannevan.soft.beautycatmerchant.bill.CertificationBill;
import com.lannevan.soft.beautycatmerchant.utlis.UploadUtil;

import java.util.ArrayList;

public class CertificationActivity extends BaseActivity {


    @BindView(R.id.title_tv)
    TextView mTitleTv;
    @BindView(R.id.cft_phone)
    EditText mCftPhone;
    @BindView(R.id.cft_id)
    EditText mCftId;
    @BindView(R.id.cft_name)
    EditText mCftName;
    @BindView(R.id.cft_img1)
    RelativeLayout mCftImg1;
    @BindView(R.id.cft_img2)
    RelativeLayout mCftImg2;
    @BindView(R.id.cft_next)
    Button mCftNext;
    @BindView(R.id.cft_rear)
    ImageView mCftRear;
    @BindView(R.id.cft_adaxial)
    ImageView mCftAdaxial;
    @BindView(R.id.cft_camera1)
    ImageView mCftCamera1;
    @BindView(R.id.cft_camera2)
    ImageView mCftCamera2;
    /**
     * Progress dialog that cannot be cancelled. It is shown when uploads start and dismissed by
     * any handler message.
     */
    private SweetAlertDialog mDialog;
    /**
     * Comes from the intent, from the query reply, or is created on submit; it stays null until
     * one of these happens.
     */
    private CertificationInfo certificationInfo;
    /**
     * Front photo URL, paired with mCftAdaxial and request code 1. It is filled from existing info
     * or from an upload reply.
     */
    private String adaxialurl;
    /**
     * Back photo URL, paired with mCftRear and request code 2.
     */
    private String rearurl;
    private boolean isrecertification = false;//重新认证

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_certification);
        ButterKnife.bind(this);
        initView();
        initData();

        // Read after initData, but it is only used once Next succeeds, so this order is enough. It
        // defaults to false.
        isrecertification = getIntent().getBooleanExtra("isrecertification", false);
    }


    void initData() {
        // An info object passed in the intent skips the server query. A failed query leaves the
        // form empty.
        certificationInfo = (CertificationInfo) getIntent().getSerializableExtra("info");
        if (certificationInfo == null) {
            new CertificationBill().querycertification(this, new AcctionEx<CertificationInfo, String>() {
                @Override
                public void ok(CertificationInfo certificationInfo) {
                    CertificationActivity.this.certificationInfo = certificationInfo;
                    iniTvValue();
                }

                @Override
                public void err(String msg) {
                }
            });
        } else {
            iniTvValue();
        }
    }

    /**
     * 初始化编辑框点值
     */
    void iniTvValue() {
        //如果证件信息已存在为编辑
        mCftName.setText(certificationInfo.getName());
        mCftPhone.setText(certificationInfo.getMobile());
        mCftId.setText(certificationInfo.getIdcard());

        // Moves the cursor to the end of the filled text. The null checks keep length() from being
        // called on missing values.
        if (certificationInfo.getName() != null)
            mCftName.setSelection(certificationInfo.getName().length());
        if (certificationInfo.getMobile() != null)
            mCftPhone.setSelection(certificationInfo.getMobile().length());
        if (certificationInfo.getIdcard() != null)
            mCftId.setSelection(certificationInfo.getIdcard().length());

        try {
            // URLs are copied before any image loads, so an existing record can pass Next without
            // new uploads. Picasso here neither reads from nor writes to its memory cache.
            adaxialurl = certificationInfo.getIdcardfront();
            rearurl = certificationInfo.getIdcardback();
            if (certificationInfo.getIdcardfront() != null &&certificationInfo.getIdcardfront().length()>0)
            Picasso.with(this).load(certificationInfo.getIdcardfront()).memoryPolicy(MemoryPolicy.NO_CACHE, MemoryPolicy.NO_STORE).into(mCftAdaxial);
        } catch (Exception e) {
            e.printStackTrace();
        }
        try {
            if (certificationInfo.getIdcardback() != null &&certificationInfo.getIdcardback().length()>0)
            Picasso.with(this).load(certificationInfo.getIdcardback()).memoryPolicy(MemoryPolicy.NO_CACHE, MemoryPolicy.NO_STORE).into(mCftRear);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void initView() {
        mTitleTv.setText("资质认证");
        mDialog = new SweetAlertDialog(this, SweetAlertDialog.PROGRESS_TYPE);
        mDialog.getProgressHelper().setBarColor(ContextCompat.getColor(this, R.color.colorLightBlue));
        mDialog.setTitleText("Loading");
        mDialog.setCancelable(false);
    }

    /**
     * The picker is set up on every click, including back and Next: one image only, cropped in a
     * rectangle.
     */
    @OnClick({R.id.title_return, R.id.cft_img1, R.id.cft_img2, R.id.cft_next})
    public void onViewClicked(View view) {
        //单选模式
        ImagePicker.getInstance().setMultiMode(false);
        ImagePicker.getInstance().setCrop(true);//裁剪
        ImagePicker.getInstance().setStyle(CropImageView.Style.RECTANGLE);//裁剪框的形状
        ImagePicker.getInstance().setSelectLimit(1);//选中数量限制
        Intent intent = new Intent(this, ImageGridActivity.class);
        switch (view.getId()) {
            case R.id.title_return:
                finish();
                break;
            case R.id.cft_img1:
                // The request code marks the slot, and it is carried through the upload message
                // back to the handler.
                startActivityForResult(intent, 1);
                break;
            case R.id.cft_img2:
                startActivityForResult(intent, 2);
                break;
            case R.id.cft_next:
                // The checks run in order: name, phone, ID number, front, back. The first empty
                // one shows a toast and stops. Only emptiness is checked here.
                if (mCftName.getText().toString().length() <= 0) {
                    showToast("请输入姓名!");
                    return;
                }
                if (mCftPhone.getText().toString().length() <= 0) {
                    showToast("请输入手机号码!");
                    return;
                }
                if (mCftId.getText().toString().length() <= 0) {
                    showToast("请输入身份证号码!");
                    return;
                }
                if (adaxialurl == null || adaxialurl.length() <= 0) {
                    showToast("请上传身份证正面!");
                    return;
                }
                if (rearurl == null || rearurl.length() <= 0) {
                    showToast("请上传身份证背面!");
                    return;
                }

                // An existing info object is reused, so any other fields it carries are kept; a
                // new one is created only when none exists.
                if (certificationInfo == null)
                    certificationInfo = new CertificationInfo();
                certificationInfo.setIdcard(mCftId.getText().toString());
                certificationInfo.setName(mCftName.getText().toString());
                certificationInfo.setMobile(mCftPhone.getText().toString());
                certificationInfo.setIdcardfront(adaxialurl);
                certificationInfo.setIdcardback(rearurl);

                // On success the next screen opens and this one stays in the back stack; on
                // failure the server message is shown.
                new CertificationBill().checkcertification(this, certificationInfo, new Acction<String>() {
                    @Override
                    public void ok(String s) {
                        Intent i = new Intent(CertificationActivity.this, CertificationNextActivity.class);
                        i.putExtra("info", certificationInfo);
                        i.putExtra("isrecertification", isrecertification);
                        startActivity(i);
                    }

                    @Override
                    public void err(String errormsg) {
                        showToast(errormsg);
                    }
                });
                break;
        }
    }

    @Override
    protected void onActivityResult(final int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (data != null) {
            // Shown before the threads start, and closed by the first handler message that
            // arrives.
            mDialog.show();
            final ArrayList<ImageItem> images = (ArrayList<ImageItem>) data.getSerializableExtra(ImagePicker.EXTRA_RESULT_ITEMS);//取到选择的图片集合
            // Each picked image gets its own upload thread; with the limit of 1 set above, that is
            // one thread.
            for (int i = 0; i < images.size(); i++) {
                ImageItem imageItem = images.get(i);
                final String path = imageItem.path;//获取选中的图片路径
                new Thread(new Runnable() {
                    @Override
                    public void run() {
                        // The upload URL is host plus the upload path, with relationtype=0, the
                        // TOKEN value from sp, and ch=1 as query parameters.
                        String url = getResources().getString(R.string.host).concat(getResources().getString(R.string.upload)).concat("?relationtype=0&token=" + sp.getString("TOKEN", null) + "&ch=1");
                        String result = UploadUtil.uploadFile(path, url, null);
                        // A null result means no reply was received. The user is told to check the
                        // network, and message 1 closes the dialog.
                        if (result == null) {
                            showToast("请检查网络是否连接！");
                            handler.sendEmptyMessage(1);
                        } else {
                            com.alibaba.fastjson.JSONObject jo = JSON.parseObject(result);
                            // A non-zero code shows the server's desc. A zero code takes the first
                            // element of the data array as the image URL.
                            if (jo.getIntValue("code") != 0) {
                                showToast(jo.getString("desc"));
                                handler.sendEmptyMessage(1);
                            } else {
                                com.alibaba.fastjson.JSONArray data = jo.getJSONArray("data");
                                String imgurl = data.get(0) + "";
                                Message msg = handler.obtainMessage();
                                msg.what = 0;
                                // Carries the request code so the handler knows which slot the URL
                                // belongs to.
                                msg.getData().putInt("code", requestCode);
                                msg.getData().putString("url", imgurl);

                                handler.sendMessage(msg);
                            }
                        }
                    }
                }).start();
            }
        }
    }


    /**
     * Created while the activity is constructed, so its messages run on the main thread and may
     * touch views.
     */
    Handler handler = new Handler() {
        public void handleMessage(Message msg) {
            // A failed upload sends what 1, which only closes the dialog.
            mDialog.dismiss();
            switch (msg.what) {
                case 0:
                    int requestCode = msg.getData().getInt("code");
                    String imgurl = msg.getData().getString("url");
                    // Code 1 fills the front slot and code 2 the back slot, each hiding its camera
                    // icon. Any other code falls through to the final super call.
                    switch (requestCode) {
                        case 1:
                            try {
                                Picasso.with(CertificationActivity.this).load(imgurl).memoryPolicy(MemoryPolicy.NO_CACHE, MemoryPolicy.NO_STORE).into(mCftAdaxial);
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                            // The URL is stored even when Picasso throws, so the upload still
                            // counts for Next.
                            adaxialurl = imgurl;
                            mCftCamera1.setVisibility(View.GONE);
                            showToast("上传身份证正面照片成功！");
                            // Each case calls super and then returns, so super runs once per
                            // message.
                            super.handleMessage(msg);
                            return;
                        case 2:
                            try {
                                Picasso.with(CertificationActivity.this).load(imgurl).memoryPolicy(MemoryPolicy.NO_CACHE, MemoryPolicy.NO_STORE).into(mCftRear);
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                            rearurl = imgurl;
                            mCftCamera2.setVisibility(View.GONE);
                            showToast("上传身份证背面照片成功！");
                            super.handleMessage(msg);
                            return;
                    }
            }
            super.handleMessage(msg);
        }
    };

}
