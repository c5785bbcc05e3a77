/*
 * Account settings screen for the merchant user. It shows the profile cached in the shared
 * preferences sp and lets the user change the avatar, nickname, email and password, toggle push
 * messages, check for a newer app version, clear the cache and log out. onCreate binds the views
 * and fills the fixed parts once. onStart reloads the profile every time the screen becomes
 * visible, so values edited in child screens show on return. All taps go through one click handler
 * that opens another activity, shows a dialog or calls a network helper. RESULT_OK set here tells
 * the caller that the avatar, nickname or login state changed.
 */
package com.lannevan.soft.beautycatmerchant.activity;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.jpush.android.api.JPushInterface;
import cn.pedant.SweetAlert.SweetAlertDialog;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.lzy.imagepicker.ImagePicker;
import com.lzy.imagepicker.bean.ImageItem;
import com.lzy.imagepicker.ui.ImageGridActivity;
import com.lzy.imagepicker.view.CropImageView;
import com.squareup.picasso.MemoryPolicy;
import com.squareup.picasso.Picasso;
import com.lannevan.soft.beautycatmerchant.BaseActivity;
import com.lannevan.soft.beautycatmerchant.R;
import com.lannevan.soft.beautycatmerchant.bill.Acction;
import com.lannevan.soft.beautycatmerchant.bill.AcctionEx;
import com.lannevan.soft.beautycatmerchant.bill.CommBill;
import com.lannevan.soft.beautycatmerchant.bill.UserInfoBill;
import com.lannevan.soft.beautycatmerchant.utlis.CleanMessageUtil;
import com.lannevan.soft.beautycatmerchant.utlis.UpdateManger;
import com.lannevan.soft.beautycatmerchant.utlis.VersionNameUtils;
import com.lannevan.soft.beautycatmerchant.utlis.VersionUitlis;

import de.hdodenhof.circleimageview.CircleImageView;

import java.io.File;
import java.util.ArrayList;

import org.xutils.common.Callback;
import org.xutils.http.RequestParams;
import org.xutils.x;

public class SettingActivity extends BaseActivity {

    @BindView(R.id.title_tv)
    TextView mTitleTv;
    @BindView(R.id.setting_climg)
    CircleImageView mSettingClimg;
    @BindView(R.id.setting_nametv)
    TextView mSettingNametv;
    @BindView(R.id.tv_email_value)
    TextView mTvEmailValue;
    @BindView(R.id.setting_phonenumbertv)
    TextView mSettingPhonenumbertv;
    @BindView(R.id.setting_push)
    Button mSettingPush;
    @BindView(R.id.setting_version)
    TextView setting_version;
    @BindView(R.id.setting_cleantext)
    TextView mSettingCleantext;
    @BindView(R.id.setting_login)
    Button mSettingLogin;


    /**
     * Created only when the server reports a newer version, so it stays null until a version check
     * finds one.
     */
    private UpdateManger mUpdateManager;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_setting);
        // Must run before initView, which writes to the bound fields.
        ButterKnife.bind(this);
        initView();
    }

    private void initView() {
        mTitleTv.setText("账号管理");
        // The button's selected state mirrors the stored PUSH flag, which counts as on when it was
        // never written.
        mSettingPush.setSelected(sp.getBoolean("PUSH", true));

        // Computing the cache size can throw; if it does, the label keeps its layout text and the
        // screen still opens.
        try {
            mSettingCleantext.setText(CleanMessageUtil.getTotalCacheSize(this));
        } catch (Exception e) {
            e.printStackTrace();
        }

        // The installed version name gets a V prefix, so a name of 1.2.0 is shown as V1.2.0.
        setting_version.setText("V" + VersionNameUtils.getVersion(this)); //显示版本名称
    }

    @Override
    protected void onStart() {
        super.onStart();
        // Runs on every return to this screen, not only at creation, so profile edits made in
        // other screens are picked up.
        initData();
    }

    @OnClick({R.id.setting_userimg, R.id.setting_name, R.id.setting_email, R.id.setting_password, R.id.setting_push,
            R.id.setting_introduced, R.id.lin_version, R.id.setting_clean, R.id.setting_feedback, R.id.setting_login, R
            .id.title_return})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.setting_userimg: //更换头像
                // The picker allows a single image with a circular crop to match the round avatar
                // view, and its result comes back to onActivityResult under request code 1.
                ImagePicker.getInstance().setMultiMode(false);
                ImagePicker.getInstance().setCrop(true);
                ImagePicker.getInstance().setStyle(CropImageView.Style.CIRCLE);
                Intent intent = new Intent(this, ImageGridActivity.class);
                startActivityForResult(intent, 1);
                break;
            case R.id.setting_name: //更改昵称
                intent = new Intent(this, ChangeNameActivity.class);
                // Request code 2 lets onActivityResult pass a successful nickname change on to
                // this screen's caller.
                startActivityForResult(intent, 2);
                break;
            case R.id.setting_email: //更改邮箱
                intent = new Intent(this, ChangeEmailActivity.class);
                startActivity(intent);
                break;
            case R.id.setting_password: //更改密码
                intent = new Intent(this, ChangePasswordActivity.class);
                // Passes whatever phone text is currently shown in the phone row.
                intent.putExtra(" val", mSettingPhonenumbertv.getText().toString());
                startActivity(intent);
                break;
            case R.id.setting_push: //消息推送开关
                SharedPreferences.Editor edit;
                // The selection is flipped first, and the new state decides both the stored flag
                // and whether JPush is stopped or resumed. commit writes synchronously, so the
                // flag is saved even if the app exits right after.
                mSettingPush.setSelected(!mSettingPush.isSelected());
                if (!mSettingPush.isSelected()) {
                    edit = sp.edit();
                    edit.putBoolean("PUSH", false);
                    edit.commit();
                    JPushInterface.stopPush(this);
                } else {
                    edit = sp.edit();
                    edit.putBoolean("PUSH", true);
                    edit.commit();
                    JPushInterface.resumePush(this);
                }
                break;
            case R.id.setting_introduced: //介绍使用
                intent = new Intent(this, WebViewActivity.class);
                intent.putExtra("type", "216");
                startActivity(intent);
                break;
            case R.id.lin_version://版本更新
                get_checkVersion();
                break;
            case R.id.setting_clean: //清理缓存
                CleanApp();
                break;
            case R.id.setting_feedback: //意见反馈
                intent = new Intent(this, SuggestionsActivity.class);
                startActivity(intent);
                break;
            case R.id.setting_login: // 注销登录
                exitApp();
                break;
            case R.id.title_return:
                finish();
                break;
        }
    }

    /**
     * Asks the server for the latest version and its download URL, then compares that version with
     * the installed version name. Only a compareVersion result of exactly 1 hands the URL to
     * UpdateManger; any other result, including equal versions, shows the already-latest toast.
     * The err callback does nothing, so a failed check shows no message.
     */
    private void get_checkVersion() {
        new CommBill().getcheckVersion(this, new AcctionEx<JSONObject, String>() {
            @Override
            public void ok(JSONObject data) {
                String version = data.getString("version");
                String apkurl = data.getString("url");


                Log.e("版本", version + "akp" + apkurl);
                if (VersionUitlis.compareVersion(version, VersionNameUtils.getVersion(SettingActivity.this)) == 1) {
                    mUpdateManager = new UpdateManger(SettingActivity.this, apkurl);
                    mUpdateManager.checkUpdateInfo();
                } else {
                    showToast("已经最新版本");
                }
            }

            @Override
            public void err(String msg) {

            }
        });

    }

    /**
     * Uses the cached userinfo JSON when present and fetches the profile from the server only when
     * that entry is missing or empty. The cached path fills email, nickname, phone (read from the
     * separate PHONE key) and avatar; any exception there, such as malformed JSON, makes the
     * avatar fall back to the default picture. The network path fills only email and nickname and
     * drops exceptions silently.
     */
    private void initData() {
        String userinfo = sp.getString("userinfo", null);
        if (userinfo != null && userinfo.length() > 0) {
            try {
                JSONObject rsl = JSON.parseObject(userinfo);
                mTvEmailValue.setText(rsl.getString("email"));
                mSettingNametv.setText(rsl.getString("nickname"));
                mSettingPhonenumbertv.setText(sp.getString("PHONE", ""));
                // With both memory policies the avatar is neither served from nor kept in
                // Picasso's memory cache, so each visit loads it again instead of reusing an
                // earlier bitmap.
                Picasso.with(this).load(rsl.getString("imgurl")).memoryPolicy(MemoryPolicy.NO_CACHE, MemoryPolicy
                        .NO_STORE).into(mSettingClimg);
            } catch (Exception e) {
                mSettingClimg.setImageDrawable(ContextCompat.getDrawable(this, R.mipmap.touxiangmoren));
            }
        } else {
            new UserInfoBill().selectInfo(this, sp, new AcctionEx<JSONObject, String>() {
                @Override
                public void ok(JSONObject rsl) {
                    try {
                        mTvEmailValue.setText(rsl.getString("email"));
                        mSettingNametv.setText(rsl.getString("nickname"));
                    } catch (Exception e) {
                    }
                }

                @Override
                public void err(String msg) {
                    // Errors from the profile request are shown as a toast with the message passed
                    // to err.
                    showToast(msg);
                }
            });
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 1) {//图片
            // A null intent means the picker was closed without a choice, so nothing is uploaded.
            if (data == null) {
                return;
            }
            ArrayList<ImageItem> images = (ArrayList<ImageItem>) data.getSerializableExtra(ImagePicker
                    .EXTRA_RESULT_ITEMS);
            if (images.size() > 0) { // 选中number>0的时候
                // Multi-select is off for avatars, so only the first picked item is used.
                ImageItem imageItem = images.get(0);

                String path = imageItem.path;
                upLoadIma(path);
            }
        }
        if (requestCode == 2) {
            if (resultCode == Activity.RESULT_OK) {
                // Passes the success on, so this screen's caller also receives RESULT_OK.
                setResult(Activity.RESULT_OK);
            }
        }
    }

    // 头像上传
    private void upLoadIma(String imgpath) {
        // Posts the image as a multipart form together with the login token; relationtype and ch
        // are always sent as fixed values.
        String Url = getResources().getString(R.string.host).concat(getResources().getString(R.string.upload));
        RequestParams params = new RequestParams(Url);
        params.setMultipart(true);
        params.addBodyParameter("token", sp.getString("TOKEN", null));
        params.addBodyParameter("relationtype", "0");
        params.addBodyParameter("ch", "1");
        params.addBodyParameter("img", new File(imgpath));
        x.http().post(params, new Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String result) {
                try {
                    JSONObject jo = JSON.parseObject(result);
                    // A code of 0 means success. The first element of the data array is taken as
                    // the new image URL and saved to the profile's imgurl field through a second
                    // request, and the avatar view changes only after that second request
                    // succeeds.
                    if (jo.getIntValue("code") == 0) {
                        final String imgurl = String.valueOf(jo.getJSONArray("data").get(0));
                        new UserInfoBill().updateuserInfo(SettingActivity.this, sp, "imgurl", imgurl, new
                                Acction<String>() {
                            @Override
                            public void ok(String msg) {
                                // Reached only after both the upload and the profile update
                                // succeed; RESULT_OK then tells the caller that the avatar
                                // changed.
                                Picasso.with(SettingActivity.this).load(imgurl).into(mSettingClimg);
                                //修改成功!
                                setResult(Activity.RESULT_OK);
                                showToast(msg);
                            }

                            @Override
                            public void err(String msg) {
                                //修改失败!
                                showToast(msg);

                            }
                        });
                    } else {
                        //修改失败!
                        showToast("修改失败！");
                    }
                } catch (Exception e) {
                    // A malformed response, such as one with no data array, ends here with only a
                    // stack trace and no toast.
                    e.printStackTrace();
                }
            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                // Transport failures and cancellations show the same failure toast as a non-zero
                // code.
                showToast("修改失败！");

            }

            @Override
            public void onCancelled(Callback.CancelledException cex) {
                showToast("修改失败！");
            }

            @Override
            public void onFinished() {
            }
        });
    }

    /**
     * 清理程序缓存
     */
    private void CleanApp() {
        // Tapping confirm does not clear anything yet. It turns the same dialog into a success
        // view with a new OK listener and hides the cancel button. The cache is cleared and the
        // size label recomputed only when that OK is tapped, so closing the dialog any other way
        // at that point leaves the cache as it was.
        new SweetAlertDialog(SettingActivity.this, SweetAlertDialog.WARNING_TYPE).setTitleText(" 确定清理缓存?")
                .setCancelText("取消").setConfirmText("清理").showCancelButton(true).setCancelClickListener(new
                SweetAlertDialog.OnSweetClickListener() {
            @Override
            public void onClick(SweetAlertDialog sDialog) {
                sDialog.dismiss();
            }
        }).setConfirmClickListener(new SweetAlertDialog.OnSweetClickListener() {
            @Override
            public void onClick(final SweetAlertDialog sDialog) {
                sDialog.setTitleText("清理缓存成功").setConfirmText("OK").showCancelButton(false)
                        .setCancelClickListener(null).setConfirmClickListener(new SweetAlertDialog
                        .OnSweetClickListener() {
                    @Override
                    public void onClick(SweetAlertDialog sweetAlertDialog) {
                        // Clears through the application context, then recomputes the displayed
                        // size from this activity.
                        CleanMessageUtil.clearAllCache(getApplicationContext());
                        try {
                            mSettingCleantext.setText(CleanMessageUtil.getTotalCacheSize(SettingActivity.this));
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        sDialog.dismiss();
                    }
                }).changeAlertType(SweetAlertDialog.SUCCESS_TYPE);
            }
        }).show();

    }

    // 注销登录
    private void exitApp() {
        // Logout asks for confirmation first. On confirm it sets RESULT_OK, deletes the stored
        // token, cached profile, phone and password, and opens the login screen before finishing
        // this one.
        new SweetAlertDialog(SettingActivity.this, SweetAlertDialog.WARNING_TYPE).setTitleText(" 确定退出么?")
                .setCancelText("取消").setConfirmText("退出").showCancelButton(true).setCancelClickListener(new
                SweetAlertDialog.OnSweetClickListener() {
            @Override
            public void onClick(SweetAlertDialog sDialog) {
                sDialog.dismiss();
            }
        }).setConfirmClickListener(new SweetAlertDialog.OnSweetClickListener() {
            @Override
            public void onClick(SweetAlertDialog sDialog) {
                setResult(Activity.RESULT_OK);
                sDialog.dismiss();
                Intent intent1 = new Intent(SettingActivity.this, LoginActivity.class);
                // Each removal is committed synchronously, so the keys are already gone when the
                // login screen starts. Removing userinfo also makes the next initData fetch the
                // profile from the server.
                sp.edit().remove("TOKEN").commit();
                sp.edit().remove("userinfo").commit();
                sp.edit().remove("PHONE").commit();
                sp.edit().remove("PWD").commit();
                startActivity(intent1);
                finish();
            }
        }).show();

    }

}
