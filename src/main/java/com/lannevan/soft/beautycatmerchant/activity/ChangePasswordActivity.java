/*
 * Resets the login password with an SMS verification code sent to the phone number stored under
 * "PHONE" in sp, which is shown with its middle four digits masked. Requesting a code RSA-encrypts
 * the phone number and the stored "uuid" with a built-in public key. It Base64-encodes both and
 * passes them to CommBill.smssendnew with Constant.upwd; on success it starts a 60-second
 * countdown on the code button. Confirming passes the plain phone number, the typed code and the
 * new password to UserInfoBill.updatepwd, and the screen closes on success. onDestroy cancels any
 * running countdown.
 */
package com.lannevan.soft.beautycatmerchant.activity;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.umeng.socialize.net.utils.Base64;
import com.lannevan.soft.beautycatmerchant.BaseActivity;
import com.lannevan.soft.beautycatmerchant.ConstantValues.Constant;
import com.lannevan.soft.beautycatmerchant.R;
import com.lannevan.soft.beautycatmerchant.bill.Acction;
import com.lannevan.soft.beautycatmerchant.bill.CommBill;
import com.lannevan.soft.beautycatmerchant.bill.UserInfoBill;
import com.lannevan.soft.beautycatmerchant.utlis.CountDownTimerUtils;
import com.lannevan.soft.beautycatmerchant.utlis.SPUtils;
import com.lannevan.soft.beautycatmerchant.utlis.YinLinkRSA;

public class ChangePasswordActivity extends BaseActivity {

    @BindView(R.id.title_tv)
    TextView mTitleTv;
    @BindView(R.id.tv_ph)
    TextView tv_ph;
    @BindView(R.id.psd_verificatio)
    EditText mPsdVerificatio;
    @BindView(R.id.psd_getcode)
    TextView mPsdGetcode;
    @BindView(R.id.psd_password)
    EditText mPsdPassword;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_changepassword);
        ButterKnife.bind(this);
        initView();
        ph = sp.getString("PHONE", "");
        // The pattern matches a run of 11 digits split as 3, 4 and 4, so 13812345678 becomes
        // 138****5678. A string without such a run, including the empty default, is shown
        // unchanged.
        tv_ph.setText(ph.replaceAll("(\\d{3})\\d{4}(\\d{4})", "$1****$2"));
    }

    private void initView() {
        mTitleTv.setText("修改密码");
        ph = sp.getString("PHONE", "");
        tv_ph.setText(ph.replaceAll("(\\d{3})\\d{4}(\\d{4})", "$1****$2"));
    }

    /**
     * ph holds the stored phone number read when the screen was created; both buttons use this
     * value instead of reading sp again.
     */
    String ph;
    /**
     * timer stays null until the first successful code request and is replaced by each later one.
     */
    CountDownTimerUtils timer;

    @Override
    protected void onDestroy() {
        // The null check covers leaving the screen before any code was sent.
        if (timer != null)
            timer.cancel();
        super.onDestroy();
    }

    @OnClick({R.id.title_return, R.id.psd_getcode, R.id.psd_ok})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.psd_getcode:
                CommBill commBill = new CommBill();
                // With no stored number, no code is requested and only a prompt is shown.
                if (ph != null && ph.length() > 0) {
                    // uuid is read through SPUtils with an empty-string default and is encrypted
                    // the same way as the phone number.
                    String uuid = (String) SPUtils.get(this, "uuid", "");

                    byte[] encodeByte = null;
                    byte[] encodeByte2 = null;
                    try {
                        // Both values are encrypted with the same public key, restored from the
                        // Base64 literal. An exception here is only printed and leaves the
                        // matching array null.
                        encodeByte = YinLinkRSA.RSAEncode(YinLinkRSA.restorePublicKey(Base64.decodeBase64("MIIBIjANBgkqhkiG9w0BAQEFAAOCAQ8AMIIBCgKCAQEAjRm34QmB9pPYCmh0oS25civqw8rQwRwLIsnSjbqL6QOmT2KcJJ0xlxMOekcfE0ZmwR/KY3870Bu//wSKshx56NAHqqglufUzC2eAw8/X3tKI/hcRzOgfNlLCo4rNjPcnHEtFvLXpcgQtddUvfTk22AmWDjxNGkocBcavkxilBVMsRshFLnCnLO5ULWlWabcD+6x1vy+SvZUnEq3YKKASQ0XwTq9NTgGcJLG7nNLq5xdKI632WCZ5ljDeApa1ZQDLdFxDt5uIzklvYcGgzlCKIyM4FF8ilUYCwdWNchQdL225lYR2bty28bRaZyk1ywzG7se2bNFyfizubR3DuxrR+wIDAQAB")), ph.getBytes());
                        encodeByte2 = YinLinkRSA.RSAEncode(YinLinkRSA.restorePublicKey(Base64.decodeBase64("MIIBIjANBgkqhkiG9w0BAQEFAAOCAQ8AMIIBCgKCAQEAjRm34QmB9pPYCmh0oS25civqw8rQwRwLIsnSjbqL6QOmT2KcJJ0xlxMOekcfE0ZmwR/KY3870Bu//wSKshx56NAHqqglufUzC2eAw8/X3tKI/hcRzOgfNlLCo4rNjPcnHEtFvLXpcgQtddUvfTk22AmWDjxNGkocBcavkxilBVMsRshFLnCnLO5ULWlWabcD+6x1vy+SvZUnEq3YKKASQ0XwTq9NTgGcJLG7nNLq5xdKI632WCZ5ljDeApa1ZQDLdFxDt5uIzklvYcGgzlCKIyM4FF8ilUYCwdWNchQdL225lYR2bty28bRaZyk1ywzG7se2bNFyfizubR3DuxrR+wIDAQAB")), uuid.getBytes());
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    // The Base64 text of each ciphertext is what is sent in place of the raw phone
                    // number and uuid.
                    String encodedPhone = Base64.encodeBase64String(encodeByte);
                    String encodedUuid = Base64.encodeBase64String(encodeByte2);


                    commBill.smssendnew(this, encodedPhone, Constant.upwd, encodedUuid, "", new Acction<String>() {
                        @Override
                        public void ok(String rsl) {
                            showToast("发送成功！");
                            //发送倒计时60秒
                            timer = new CountDownTimerUtils(ChangePasswordActivity.this,
                                    findViewById(R.id.psd_getcode), 60000, 1000);
                            timer.start();
                        }

                        @Override
                        public void err(String rsl) {
                            showToast(rsl);
                        }
                    });
                } else {
                    showToast("请输入手机号！");
                }
                break;
            case R.id.psd_ok:
                UserInfoBill bill = new UserInfoBill();

                // The code and the password are passed on without any local check, even when
                // empty.
                String code = mPsdVerificatio.getText().toString();
                final String pwd = mPsdPassword.getText().toString();
                // Unlike the code request, the phone number goes here in plain form, along with
                // sp.
                bill.updatepwd(this, ph, code, pwd, sp, new Acction<String>() {
                    @Override
                    public void ok(String rsl) {
                        showToast(rsl);
                        finish();
                    }

                    @Override
                    public void err(String rsl) {
                        showToast(rsl);
                    }
                });
                break;
            case R.id.title_return:
                finish();
                break;
        }
    }
}
