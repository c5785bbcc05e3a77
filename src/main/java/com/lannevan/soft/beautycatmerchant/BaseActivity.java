/*
 * Base for every screen. onCreate loads the shared login preferences into the static sp and
 * registers the activity with MyApplication. If a subclass returns true from isTransToolBar, it
 * also makes the status bar translucent. onDestroy unregisters the activity. Subclasses must call
 * super.onCreate before they read sp or application.
 */
package com.lannevan.soft.beautycatmerchant;

import android.content.SharedPreferences;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.app.AppCompatActivity;
import android.view.WindowManager;

import com.lannevan.soft.beautycatmerchant.bill.CommBill;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

/**
 * 所有界面的基类: 共享的登录信息 sp, 应用对象, 提示与下拉刷新的设置。
 */
public class BaseActivity extends AppCompatActivity {

    /**
     * Static and reassigned by every onCreate, so all screens share one reference; it stays null
     * until the first BaseActivity is created.
     */
    public static SharedPreferences sp;
    public MyApplication application;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        sp = CommBill.getSharedPreferences(this);
        application = (MyApplication) getApplication();
        application.addActivity(this);
        if (isTransToolBar()) {
            // Runs inside super.onCreate, so the flag is set before the subclass calls
            // setContentView.
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        }
    }

    @Override
    protected void onDestroy() {
        application.removeActivity(this);
        super.onDestroy();
    }

    /**
     * 返回 true 时界面铺到半透明的状态栏下面
     */
    public boolean isTransToolBar() {
        return false;
    }

    /**
     * 上传等后台线程也会调用, 所以切回主线程再提示
     */
    public void showToast(final String msg) {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                MyShowToast.showToast(BaseActivity.this, msg);
            }
        });
    }

    public void initRefresh(SmartRefreshLayout refreshLayout, int[] colors) {
        // The array holds color resource ids, passed straight to the refresh layout's primary
        // colors.
        refreshLayout.setPrimaryColorsId(colors);
    }
}
