/*
 * Takes a phone number and password, checks that neither is empty, and passes them to
 * UserInfoBill.login. On success it shows the returned message, opens MainActivity and finishes
 * itself; on failure it only shows the error text. The phone field is prefilled from the "PHONE"
 * shared-preferences entry. Back-key presses are intercepted, so two presses within two seconds
 * are needed to close every activity through application.finishAllActivity.
 */
package com.lannevan.soft.beautycatmerchant.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.lannevan.soft.beautycatmerchant.BaseActivity;
import com.lannevan.soft.beautycatmerchant.MainActivity;
import com.lannevan.soft.beautycatmerchant.R;
import com.lannevan.soft.beautycatmerchant.bill.Acction;
import com.lannevan.soft.beautycatmerchant.bill.CommBill;
import com.lannevan.soft.beautycatmerchant.bill.UserInfoBill;

public class LoginActivity extends BaseActivity {


    @BindView(R.id.login_phonenumber)
    EditText mLoginPhonenumber;
    @BindView(R.id.login_password)
    EditText mLoginPassword;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView( R.layout.activity_login);
        ButterKnife.bind(this);
        // A missing "PHONE" entry yields null, which leaves the field empty. The cursor is moved
        // only when an entry exists, and it goes to the end so that typing appends to the saved
        // number.
        mLoginPhonenumber.setText(CommBill.getSharedPreferences(this).getString("PHONE", null));
        if (CommBill.getSharedPreferences(this).getString("PHONE", null)!=null){
            mLoginPhonenumber.setSelection(CommBill.getSharedPreferences(this).getString("PHONE", null).length());
        }

    }

    @Override
    public boolean isTransToolBar() {
        return true;
    }

    @OnClick({R.id.login_login, R.id.login_forgetpassword, R.id.login_regist})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.login_login:
               String uname=  ((EditText)findViewById(R.id.login_phonenumber)).getText().toString();
              String pwd=  ((EditText)findViewById(R.id.login_password)).getText().toString();
              // Input stops at the first failing check with a toast, and the break leaves the
              // switch so no request is sent. Only an empty string is rejected, so a value made of
              // spaces passes.
              if(uname.length()<=0){
                  showToast( "请输入用户名！");
                  break;
              }
              if(pwd.length()<=0){
                  showToast("请输入密码！");
                  break;
              }
                UserInfoBill userInfoBill=new UserInfoBill();
                // On success this screen finishes after starting MainActivity, so pressing back on
                // the main screen does not return here.
                userInfoBill.login(sp, this, uname, pwd, new Acction<String>() {
                    @Override
                    public void ok(String s) {
                        showToast(s);
                        Intent intent = new Intent(LoginActivity.this, MainActivity.class);
                        startActivity(intent);
                        finish();
                    }

                    @Override
                    public void err(String err) {
                        showToast(err);
                    }
                });
                break;
            case R.id.login_forgetpassword:
                Intent intent3 = new Intent(this, PasswordActivity.class);
                startActivity(intent3);
                break;
            case R.id.login_regist:
                Intent intent = new Intent(this, RegistActivity.class);
                startActivity(intent);
                break;
        }
    }
    /**
     * Time in milliseconds of the last back press that armed the exit. It starts at 0, so the
     * first press always only arms.
     */
    private long exitTime = 0;
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Returning true consumes the back key, so the default finish of this activity never runs.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            exit();
            return true;
        }

        return super.onKeyDown(keyCode, event);
    }

    private void exit() {
        // Example: a press at t=10000 arms the exit and sets exitTime to 10000. A press at 11500
        // is 1500 ms later, not over 2000, so all activities close. A press at 12500 would only
        // arm it again.
        if ((System.currentTimeMillis() - exitTime) > 2000) {

            showToast( "再按一次退出程序");
            exitTime = System.currentTimeMillis();
        } else {
            application.finishAllActivity();
        }

    }


}
