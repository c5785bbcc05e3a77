/*
 * Home screen: shows the saved phone and nickname and opens a management screen for each entry
 * tapped. Every child of main_entries shares one click handler that switches on view id. The
 * account and change-phone screens are started for a result, so onActivityResult can refresh the
 * labels or close the home screen after logout. Certification first asks the server for the review
 * state and then picks the screen. onResume sends a login heartbeat each time the page shows.
 */
package com.lannevan.soft.beautycatmerchant;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.lannevan.soft.beautycatmerchant.activity.BaobiaoActivity;
import com.lannevan.soft.beautycatmerchant.activity.CertificationActivity;
import com.lannevan.soft.beautycatmerchant.activity.CertificationAuditActivity;
import com.lannevan.soft.beautycatmerchant.activity.CertificationFailedActivity;
import com.lannevan.soft.beautycatmerchant.activity.CertificationSuccessActivity;
import com.lannevan.soft.beautycatmerchant.activity.ChangePhoneActivity;
import com.lannevan.soft.beautycatmerchant.activity.DailyListActivity;
import com.lannevan.soft.beautycatmerchant.activity.JSManagerActivity;
import com.lannevan.soft.beautycatmerchant.activity.MoneyActivity;
import com.lannevan.soft.beautycatmerchant.activity.OrderListActivity;
import com.lannevan.soft.beautycatmerchant.activity.SettingActivity;
import com.lannevan.soft.beautycatmerchant.activity.ShopManagerActivity;
import com.lannevan.soft.beautycatmerchant.beans.IsAuthentication;
import com.lannevan.soft.beautycatmerchant.bill.AcctionEx;
import com.lannevan.soft.beautycatmerchant.bill.CertificationBill;
import com.lannevan.soft.beautycatmerchant.bill.UserInfoBill;

/**
 * 首页: 显示登录的账号, 进入各个管理界面
 */
public class MainActivity extends BaseActivity implements View.OnClickListener {

    /** 账号管理: 返回 RESULT_OK 时刷新昵称, 已退出登录 (没有 TOKEN) 时关闭首页 */
    private static final int REQUEST_ACCOUNT = 1;
    /** 修改手机号: 返回 3 时刷新手机号 */
    private static final int REQUEST_CHANGE_PHONE = 2;

    private TextView mMainPhone;
    private TextView mMainName;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        mMainPhone = findViewById(R.id.main_phone);
        mMainName = findViewById(R.id.main_name);
        // Only direct children of main_entries get the listener; a new entry also needs a case in
        // onClick, or its tap does nothing.
        ViewGroup entries = findViewById(R.id.main_entries);
        for (int i = 0; i < entries.getChildCount(); i++) {
            entries.getChildAt(i).setOnClickListener(this);
        }
        showPhone();
        showName();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // 每次回到首页延长登录的心跳
        new UserInfoBill().delayheartbeat(this, sp, new AcctionEx<String, String>() {
            @Override
            public void ok(String rsl) {
            }

            @Override
            public void err(String err) {
            }
        });
    }

    private void showPhone() {
        // A PHONE that was never saved shows as empty text, not null.
        mMainPhone.setText(sp.getString("PHONE", ""));
    }

    /**
     * 昵称: 有缓存的 userinfo 时用它, 否则向服务器查询
     */
    private void showName() {
        String userinfo = sp.getString("userinfo", null);
        // A missing key and an empty string both fall through to the server query; a cached value
        // must be a JSON object that holds nickname.
        if (userinfo != null && userinfo.length() > 0) {
            mMainName.setText(JSON.parseObject(userinfo).getString("nickname"));
        } else {
            // The reply arrives asynchronously; the name view keeps its previous text until ok
            // runs, and err only shows a toast.
            new UserInfoBill().selectInfo(this, sp, new AcctionEx<JSONObject, String>() {
                @Override
                public void ok(JSONObject rsl) {
                    mMainName.setText(rsl.getString("nickname"));
                }

                @Override
                public void err(String msg) {
                    showToast(msg);
                }
            });
        }
    }

    @Override
    public void onClick(View view) {
        // Ids without a case fall through with no action.
        switch (view.getId()) {
            case R.id.main_money:
                startActivity(new Intent(this, MoneyActivity.class));
                break;
            case R.id.main_reports:
                startActivity(new Intent(this, BaobiaoActivity.class));
                break;
            case R.id.main_technicians:
                startActivity(new Intent(this, JSManagerActivity.class));
                break;
            case R.id.main_orders:
                startActivity(new Intent(this, OrderListActivity.class));
                break;
            case R.id.main_bookings:
                startActivity(new Intent(this, DailyListActivity.class));
                break;
            case R.id.main_account:
                // Started for a result so onActivityResult can see whether the account screen
                // logged out or changed the name.
                startActivityForResult(new Intent(this, SettingActivity.class), REQUEST_ACCOUNT);
                break;
            case R.id.main_change_phone:
                startActivityForResult(new Intent(this, ChangePhoneActivity.class), REQUEST_CHANGE_PHONE);
                break;
            case R.id.main_certification:
                openCertification();
                break;
            case R.id.main_shops:
                startActivity(new Intent(this, ShopManagerActivity.class));
                break;
        }
    }

    /**
     * 资质认证: 按服务器的 isaptitude 打开对应界面 (0 未提交, 1 审核中, 2 已通过, 3 未通过), 各界面自己查询资料
     */
    private void openCertification() {
        new CertificationBill().getauthentication(this, new AcctionEx<IsAuthentication, String>() {
            @Override
            public void ok(IsAuthentication rsl) {
                Class<?> screen;
                // String.valueOf lets one switch handle a number or text from the bean. For
                // example, isaptitude 3 becomes "3" and opens the failed screen, while 0, null (as
                // "null") or any unknown value falls to the default submission screen.
                switch (String.valueOf(rsl.getIsaptitude())) {
                    case "1":
                        screen = CertificationAuditActivity.class;
                        break;
                    case "2":
                        screen = CertificationSuccessActivity.class;
                        break;
                    case "3":
                        screen = CertificationFailedActivity.class;
                        break;
                    default:
                        screen = CertificationActivity.class;
                        break;
                }
                // The anonymous callback needs MainActivity.this as the context.
                startActivity(new Intent(MainActivity.this, screen));
            }

            @Override
            public void err(String msg) {
                showToast(msg);
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == REQUEST_ACCOUNT) {
            // The token check comes before the result code, so a missing TOKEN closes the home
            // screen even when the account screen was cancelled.
            if (sp.getString("TOKEN", null) == null) {
                finish();
            } else if (resultCode == RESULT_OK) {
                showName();
            }
        }
        // The change-phone screen signals success with the custom code 3, not RESULT_OK (-1); any
        // other result leaves the shown phone unchanged.
        if (requestCode == REQUEST_CHANGE_PHONE && resultCode == 3) {
            showPhone();
        }
    }
}
