/*
 * Registration screen: the user enters a phone number, asks for an SMS code, enters the code and a
 * password, and is then registered and logged in. Asking for a code encrypts the phone number and
 * a stored device id with an embedded RSA public key, Base64-encodes both and sends them through
 * CommBill; on success a 60-second countdown runs on the get-code button. Registering checks the
 * three fields, calls UserInfoBill.register and, on success, logs in with the same phone and
 * password before opening MainActivity. The timer field links the code request to onDestroy, which
 * cancels any countdown still running.
 */
package com.lannevan.soft.beautycatmerchant.activity;

import android.content.Intent;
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
import com.lannevan.soft.beautycatmerchant.MainActivity;
import com.lannevan.soft.beautycatmerchant.R;
import com.lannevan.soft.beautycatmerchant.bill.Acction;
import com.lannevan.soft.beautycatmerchant.bill.CommBill;
import com.lannevan.soft.beautycatmerchant.bill.UserInfoBill;
import com.lannevan.soft.beautycatmerchant.utlis.CountDownTimerUtils;
import com.lannevan.soft.beautycatmerchant.utlis.SPUtils;
import com.lannevan.soft.beautycatmerchant.utlis.YinLinkRSA;

public class RegistActivity extends BaseActivity {

    @BindView(R.id.title_tv)
    TextView mTitleTv;
    @BindView(R.id.regist_phonenumber)
    EditText mRegistPhonenumber;
    @BindView(R.id.register_verificatio)
    EditText mRegisterVerificatio;
    @BindView(R.id.register_getcode)
    TextView mRegisterGetcode;
    @BindView(R.id.regist_password)
    EditText mRegistPassword;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_regist);
        ButterKnife.bind(this);
        initView();
    }

    private void initView() {
        mTitleTv.setText("注册");
    }


    /**
     * Null until the first successful code request; each later success replaces it with a new
     * countdown.
     */
    CountDownTimerUtils timer;

    @Override
    protected void onDestroy() {
        // Stops the countdown so it no longer ticks against this activity's button once the screen
        // is gone.
        if (timer != null)
            timer.cancel();
        super.onDestroy();
    }

    @OnClick({R.id.title_return, R.id.register_getcode, R.id.regist_ok, R.id.regist_agreement})
    public void onViewClicked(View view) {
        // Read on every click, the return button included.
        final String ph = mRegistPhonenumber.getText().toString();
        switch (view.getId()) {
            case R.id.title_return:
                finish();
                break;
            case R.id.register_getcode:
                // Only emptiness is checked here; the number's format is not.
                if (ph.length() <= 0) {
                    showToast("请输入手机号！");
                    return;
                }
                byte[] encryptedPhone = null;
                byte[] encryptedSn = null;
                //获取手机的唯一标识
                String sn = (String) SPUtils.get(this, "uuid", "");
                try {
                    // The same public key, decoded from the Base64 text, encrypts both the phone
                    // bytes and the id bytes.
                    encryptedPhone = YinLinkRSA.RSAEncode(YinLinkRSA.restorePublicKey(Base64.decodeBase64("MIIBIjANBgkqhkiG9w0BAQEFAAOCAQ8AMIIBCgKCAQEAjRm34QmB9pPYCmh0oS25civqw8rQwRwLIsnSjbqL6QOmT2KcJJ0xlxMOekcfE0ZmwR/KY3870Bu//wSKshx56NAHqqglufUzC2eAw8/X3tKI/hcRzOgfNlLCo4rNjPcnHEtFvLXpcgQtddUvfTk22AmWDjxNGkocBcavkxilBVMsRshFLnCnLO5ULWlWabcD+6x1vy+SvZUnEq3YKKASQ0XwTq9NTgGcJLG7nNLq5xdKI632WCZ5ljDeApa1ZQDLdFxDt5uIzklvYcGgzlCKIyM4FF8ilUYCwdWNchQdL225lYR2bty28bRaZyk1ywzG7se2bNFyfizubR3DuxrR+wIDAQAB")),
                            ph.getBytes());
                    encryptedSn = YinLinkRSA.RSAEncode(YinLinkRSA.restorePublicKey(Base64.decodeBase64("MIIBIjANBgkqhkiG9w0BAQEFAAOCAQ8AMIIBCgKCAQEAjRm34QmB9pPYCmh0oS25civqw8rQwRwLIsnSjbqL6QOmT2KcJJ0xlxMOekcfE0ZmwR/KY3870Bu//wSKshx56NAHqqglufUzC2eAw8/X3tKI/hcRzOgfNlLCo4rNjPcnHEtFvLXpcgQtddUvfTk22AmWDjxNGkocBcavkxilBVMsRshFLnCnLO5ULWlWabcD+6x1vy+SvZUnEq3YKKASQ0XwTq9NTgGcJLG7nNLq5xdKI632WCZ5ljDeApa1ZQDLdFxDt5uIzklvYcGgzlCKIyM4FF8ilUYCwdWNchQdL225lYR2bty28bRaZyk1ywzG7se2bNFyfizubR3DuxrR+wIDAQAB")),
                            sn.getBytes());
                } catch (Exception e) {
                    // The exception is only printed; the code below still runs.
                    e.printStackTrace();
                }
                // Encrypted bytes become Base64 text for the request.
                String ph1 = Base64.encodeBase64String(encryptedPhone);
                String sn1 = Base64.encodeBase64String(encryptedSn);
                new CommBill().smssendnew(this, ph1, "0", sn1, "", new Acction<String>() {
                    @Override
                    public void ok(String mmsg) {
                        showToast("发送成功！");
                        // Counts down 60000 ms in 1000 ms ticks on the get-code view.
                        timer = new CountDownTimerUtils(RegistActivity.this, findViewById(R.id.register_getcode), 60000, 1000);
                        timer.start();
                    }

                    @Override
                    public void err(String msg) {
                        showToast(msg);
                    }
                });
                break;
            case R.id.regist_ok:
                if (ph.length() <= 0) {
                    showToast("请输入手机号！");
                    return;
                }
                // Code and password are read through findViewById rather than through the bound
                // fields.
                final String code = ((TextView) findViewById(R.id.register_verificatio)).getText().toString();
                final String pwd = ((TextView) findViewById(R.id.regist_password)).getText().toString();
                // Checks run phone, code, then password; the first empty one shows its message and
                // stops.
                if (code.length() <= 0) {
                    showToast("请输入验证码！");
                    return;
                }
                if (pwd.length() <= 0) {
                    showToast("请输入密码！");
                    return;
                }
                // On success the server's message is shown and a login follows with the same phone
                // and password.
                new UserInfoBill().register(this, sp, ph, code, pwd, new Acction<String>() {
                    @Override
                    public void ok(String mmsg) {
                        showToast(mmsg);
                        new UserInfoBill().login(sp, RegistActivity.this, ph, pwd, new Acction<String>() {
                            @Override
                            public void ok(String msg) {
                                Intent intent = new Intent(RegistActivity.this, MainActivity.class);
                                startActivity(intent);
                                // Finishing keeps Back from returning to the registration form
                                // after login.
                                finish();
                            }

                            @Override
                            public void err(String msg) {
                                showToast(msg);
                            }
                        });
                    }

                    @Override
                    public void err(String msg) {
                        showToast(msg);
                    }

                });

                break;
            case R.id.regist_agreement:
                Intent intent = new Intent(this, WebViewActivity.class);
                // The agreement page opens in WebViewActivity, which receives "219" under the
                // "type" extra.
                intent.putExtra("type", "219");
                startActivity(intent);
                break;
        }
    }

}
