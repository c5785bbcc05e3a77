/*
 * Lets the user replace the stored phone number. The screen shows the current number masked, sends
 * a verification code request for that current number, and then submits the new number with the
 * code. The code request encrypts the current number and the stored "uuid" with an RSA public key,
 * Base64-encodes both and calls CommBill.smssendnew; a successful send starts a countdown timer
 * held in a field. The change goes through UserInfoBill.updatephone, and only its success callback
 * writes the new number to the "PHONE" preference and ends the screen with result code 3.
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
 * 修改手机号
 */
public class ChangePhoneActivity extends BaseActivity {


    @BindView(R.id.title_tv)
    TextView mTitleTv;
    @BindView(R.id.phone_newphone)
    EditText mPhoneNewphone;
    @BindView(R.id.phone_verificatio)
    EditText mPhoneVerificatio;
    @BindView(R.id.phone_getcode)
    TextView mPhoneGetcode;
    @BindView(R.id.tv_ph)
    TextView mTvPh;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_changephone);
        ButterKnife.bind(this);
        initView();
        initData();
    }

    private void initView() {
        mTitleTv.setText("修改手机号");
    }

    /**
     * Current phone number, read from the "PHONE" preference in initData; the code-request branch
     * reads it and treats an empty value as no number.
     */
    String ph;
    private void initData() {
         // An unset preference gives an empty string, so the label is empty. Masking only applies
         // to a run of eleven digits: "12345678901" shows as "123****8901", and a shorter value is
         // shown unchanged.
         ph = sp.getString("PHONE", "");

        // mask the middle four digits of the stored phone number
        mTvPh.setText(ph.replaceAll("(\\d{3})\\d{4}(\\d{4})", "$1****$2"));

    }


    /**
     * Null until a code send succeeds; each success replaces it with a new timer built with 60000
     * ms in total and a 1000 ms step on the get-code view.
     */
    CountDownTimerUtils timer;

    @Override
    protected void onDestroy() {
        // The timer is cancelled here so a countdown still running stops along with the screen; it
        // is null if no send ever succeeded.
        if (timer != null)
            timer.cancel();
        super.onDestroy();
    }

    @OnClick({R.id.title_return, R.id.phone_getcode, R.id.phone_ok})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.title_return:
                finish();
                break;
            case R.id.phone_ok:
                // Submitting checks the code first, then the new number; both are only tested for
                // emptiness, and the request is sent only when both are non-empty.
                final String code = mPhoneVerificatio.getText().toString();
                if (code.equals("")) {
                    showToast("请输入验证码");
                    return;
                }
                 // The field ph keeps the old number until the server accepts the change.
                 final String newPhone = mPhoneNewphone.getText().toString();
                if (newPhone == null || newPhone.length() <= 0) {
                    showToast("请输入新的手机号！");
                } else {
                    // The "mobile" argument, the new number and the code go to the server; nothing
                    // changes locally unless ok is called.
                    new UserInfoBill().updatephone(this, sp, "mobile",newPhone, code, new Acction<String>() {
                        @Override
                        public void ok(String s) {
                            showToast(s);
                            // commit writes the preference synchronously, so the new number is
                            // stored before the result is set and the screen closes; the caller
                            // can react to result code 3.
                            sp.edit().putString("PHONE", newPhone).commit();
                            setResult(3);
                            finish();
                        }

                        @Override
                        public void err(String s) {
                            showToast(s);
                        }
                    });


                }
                break;
            case R.id.phone_getcode:
                // The request carries the stored current number, not the text in the new-number
                // field, so an empty stored number stops here with a toast.
                if (this.ph == null || this.ph.length() <= 0) {
                    showToast("请输入手机号！");
                    return;
                }
                byte[] phone = null;
                byte[] uuid = null;
                // Device identifier saved under "uuid"; it defaults to an empty string, which is
                // still encrypted and sent.
                String sn = (String) SPUtils.get(this, "uuid", "");
                // the current phone number and device id are sent RSA-encrypted
                try {
                    phone = YinLinkRSA.RSAEncode(YinLinkRSA.restorePublicKey(Base64.decodeBase64
                                    ("MIIBIjANBgkqhkiG9w0BAQEFAAOCAQ8AMIIBCgKCAQEAjRm34QmB9pPYCmh0oS25civqw8rQwRwLIsnSjbqL6QOmT2KcJJ0xlxMOekcfE0ZmwR/KY3870Bu//wSKshx56NAHqqglufUzC2eAw8/X3tKI/hcRzOgfNlLCo4rNjPcnHEtFvLXpcgQtddUvfTk22AmWDjxNGkocBcavkxilBVMsRshFLnCnLO5ULWlWabcD+6x1vy+SvZUnEq3YKKASQ0XwTq9NTgGcJLG7nNLq5xdKI632WCZ5ljDeApa1ZQDLdFxDt5uIzklvYcGgzlCKIyM4FF8ilUYCwdWNchQdL225lYR2bty28bRaZyk1ywzG7se2bNFyfizubR3DuxrR+wIDAQAB")), this.ph.getBytes());
                    uuid = YinLinkRSA.RSAEncode(YinLinkRSA.restorePublicKey(Base64.decodeBase64
                            ("MIIBIjANBgkqhkiG9w0BAQEFAAOCAQ8AMIIBCgKCAQEAjRm34QmB9pPYCmh0oS25civqw8rQwRwLIsnSjbqL6QOmT2KcJJ0xlxMOekcfE0ZmwR/KY3870Bu//wSKshx56NAHqqglufUzC2eAw8/X3tKI/hcRzOgfNlLCo4rNjPcnHEtFvLXpcgQtddUvfTk22AmWDjxNGkocBcavkxilBVMsRshFLnCnLO5ULWlWabcD+6x1vy+SvZUnEq3YKKASQ0XwTq9NTgGcJLG7nNLq5xdKI632WCZ5ljDeApa1ZQDLdFxDt5uIzklvYcGgzlCKIyM4FF8ilUYCwdWNchQdL225lYR2bty28bRaZyk1ywzG7se2bNFyfizubR3DuxrR+wIDAQAB")), sn.getBytes());
                } catch (Exception e) {
                    e.printStackTrace();
                }

                // Both ciphertexts are sent as Base64 strings.
                String encodedPhone = Base64.encodeBase64String(phone);
                String encodedUuid = Base64.encodeBase64String(uuid);

                // The timer starts only on a successful send; on error only the server message is
                // shown and the get-code view is left as it was.
                new CommBill().smssendnew(this, encodedPhone, "1", encodedUuid, "", new Acction<String>() {
                    @Override
                    public void ok(String s) {
                        showToast("发送成功！");
                        timer = new CountDownTimerUtils(ChangePhoneActivity.this, findViewById(R.id.phone_getcode), 60000L, 1000L);
                        timer.start();
                    }

                    @Override
                    public void err(String s) {

                        showToast(s);

                    }
                });
                break;
        }
    }


}
