package com.lannevan.soft.beautycatmerchant;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.lannevan.soft.beautycatmerchant.activity.MoneyActivity;
import com.lannevan.soft.beautycatmerchant.activity.BaobiaoActivity;
import com.lannevan.soft.beautycatmerchant.activity.JSManagerActivity;
import com.lannevan.soft.beautycatmerchant.activity.OrderListActivity;
import com.lannevan.soft.beautycatmerchant.activity.DailyListActivity;

/**
 * 首页: 显示登录的账号, 进入各个管理界面
 */
public class MainActivity extends BaseActivity implements View.OnClickListener {

    private TextView mMainPhone;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        mMainPhone = (TextView) findViewById(R.id.main_phone);
        ViewGroup entries = (ViewGroup) findViewById(R.id.main_entries);
        for (int i = 0; i < entries.getChildCount(); i++) {
            entries.getChildAt(i).setOnClickListener(this);
        }
        showPhone();
    }

    private void showPhone() {
        mMainPhone.setText(sp.getString("PHONE", ""));
    }

    @Override
    public void onClick(View view) {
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
        }
    }
}
