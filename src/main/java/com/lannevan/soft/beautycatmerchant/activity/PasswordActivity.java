/*
 * Handles password recovery in two steps. "Get code" encrypts the typed phone number and the
 * stored "uuid" value with an embedded RSA public key, Base64-encodes both, and asks
 * `CommBill.smssendnew` for an SMS of type "3". When that succeeds, the button runs a 60-second
 * countdown. "OK" checks the code and the new password, then calls `UserInfoBill.forgetPwd` with
 * the phone as typed and finishes on success. The countdown is kept in `timer` so that `onDestroy`
 * can cancel it.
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
import com.lannevan.soft.beautycatmerchant.R;
import com.lannevan.soft.beautycatmerchant.bill.Acction;
import com.lannevan.soft.beautycatmerchant.bill.CommBill;
import com.lannevan.soft.beautycatmerchant.bill.UserInfoBill;
import com.lannevan.soft.beautycatmerchant.utlis.CountDownTimerUtils;
import com.lannevan.soft.beautycatmerchant.utlis.SPUtils;
import com.lannevan.soft.beautycatmerchant.utlis.YinLinkRSA;

/**
 * @Description 找回密码
 */

public class PasswordActivity extends BaseActivity {

    @BindView(R.id.title_tv)
    TextView mTitleTv;
    @BindView(R.id.password_phonenumber)
    EditText mPasswordPhonenumber;
    @BindView(R.id.passworder_verificatio)
    EditText mPassworderVerificatio;
    @BindView(R.id.passworder_getcode)
    TextView mPassworderGetcode;
    @BindView(R.id.password_password)
    EditText mPasswordPassword;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_password);
        ButterKnife.bind(this);
        initView();
    }

    private void initView() {
        //标题
        mTitleTv.setText("找回密码");
    }

    /**
     * Assigned only after a code has been sent, and replaced by each later successful send.
     */
    CountDownTimerUtils timer;

    @Override
    protected void onDestroy() {
        // Still null if no code was ever sent.
        if (timer != null)
            timer.cancel();
        super.onDestroy();
    }


    @OnClick({R.id.title_return, R.id.passworder_getcode, R.id.password_ok})
    public void onViewClicked(View view) {
        // Read once before the switch, so the code request and the reset both use the phone field
        // as it is at click time.
        String ph = mPasswordPhonenumber.getText().toString();
        switch (view.getId()) {
            case R.id.title_return:
                finish();
                break;
            case R.id.passworder_getcode:
                // With an empty phone field, only a toast is shown and no request is made.
                if (ph != null && ph.length() > 0) {

                    byte[] encryptedPhone = null;
                    byte[] encryptedSn = null;
                    // Defaults to "" when no "uuid" has been stored.
                    String sn = (String) SPUtils.get(this, "uuid", "");

                    try {
                        // The phone's bytes are encrypted with a public key rebuilt from the
                        // embedded Base64 key text. The same key is used for the uuid on the next
                        // line.
                        encryptedPhone = YinLinkRSA.RSAEncode(YinLinkRSA.restorePublicKey(
                                Base64.decodeBase64("MIIBIjANBgkqhkiG9w0BAQEFAAOCAQ8AMIIBCgKCAQEAjRm34QmB9pPYCmh0oS25civqw8rQwRwLIsnSjbqL6QOmT2KcJJ0xlxMOekcfE0ZmwR/KY3870Bu//wSKshx56NAHqqglufUzC2eAw8/X3tKI/hcRzOgfNlLCo4rNjPcnHEtFvLXpcgQtddUvfTk22AmWDjxNGkocBcavkxilBVMsRshFLnCnLO5ULWlWabcD+6x1vy+SvZUnEq3YKKASQ0XwTq9NTgGcJLG7nNLq5xdKI632WCZ5ljDeApa1ZQDLdFxDt5uIzklvYcGgzlCKIyM4FF8ilUYCwdWNchQdL225lYR2bty28bRaZyk1ywzG7se2bNFyfizubR3DuxrR+wIDAQAB")), ph.getBytes());
                        encryptedSn = YinLinkRSA.RSAEncode(YinLinkRSA.restorePublicKey(
                                Base64.decodeBase64("MIIBIjANBgkqhkiG9w0BAQEFAAOCAQ8AMIIBCgKCAQEAjRm34QmB9pPYCmh0oS25civqw8rQwRwLIsnSjbqL6QOmT2KcJJ0xlxMOekcfE0ZmwR/KY3870Bu//wSKshx56NAHqqglufUzC2eAw8/X3tKI/hcRzOgfNlLCo4rNjPcnHEtFvLXpcgQtddUvfTk22AmWDjxNGkocBcavkxilBVMsRshFLnCnLO5ULWlWabcD+6x1vy+SvZUnEq3YKKASQ0XwTq9NTgGcJLG7nNLq5xdKI632WCZ5ljDeApa1ZQDLdFxDt5uIzklvYcGgzlCKIyM4FF8ilUYCwdWNchQdL225lYR2bty28bRaZyk1ywzG7se2bNFyfizubR3DuxrR+wIDAQAB")), sn.getBytes());
                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                    // The server receives the Base64 text of each ciphertext, not the raw values.
                    String phone = Base64.encodeBase64String(encryptedPhone);
                    String uid = Base64.encodeBase64String(encryptedSn);
                    // 类型 3：找回密码验证码
                    new CommBill().smssendnew(PasswordActivity.this, phone, "3", uid, "", new Acction<String>() {
                        @Override
                        public void ok(String string) {
                            showToast("发送成功！");
                            // The button counts down for 60000 ms in 1000 ms ticks, which is 60
                            // steps. It starts only once the server has accepted the send.
                            timer = new CountDownTimerUtils(PasswordActivity.this, findViewById(R.id.passworder_getcode), 60000, 1000);
                            timer.start();
                        }

                        @Override
                        public void err(String err) {
                            showToast(err);
                        }
                    });
                } else {
                    showToast("请输入手机号！");
                }
                break;
            case R.id.password_ok:
                final String code = mPassworderVerificatio.getText().toString();
                final String pwd = mPasswordPassword.getText().toString();

                // The checks run in order: code present, password present, then password length.
                // For example, "12345" (5 characters) gets the minimum-6 message and "123456"
                // passes.
                if (code != null && code.length() > 0) {
                    if (pwd != null && pwd.length() > 0) {
                        if (pwd.length() > 5) {

                            UserInfoBill userinfobill = new UserInfoBill();
                            // Here the phone goes out as typed, unencrypted, along with the code
                            // and the new password.
                            userinfobill.forgetPwd(this, ph, code, pwd, new Acction<String>() {
                                @Override
                                public void ok(String string) {
                                    // The server's own message is shown, then the screen closes.
                                    showToast(string);
                                    PasswordActivity.this.finish();
                                }

                                @Override
                                public void err(String err) {
                                    showToast(err);
                                }
                            });
                        } else {
                            showToast("密码不能小于6位！");
                        }
                    } else {
                        showToast("请输入密码！");
                    }
                } else {
                    showToast("请输入验证码！");
                }
                break;
        }
    }
}
