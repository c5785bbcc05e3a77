/*
 * Sets up the process and tracks open screens. onCreate initializes xUtils and JPush and stores a
 * random uuid on first launch. BaseActivity adds itself to the activities list on create and
 * removes itself on destroy, which lets finishAllActivity close every open screen at once.
 */
package com.lannevan.soft.beautycatmerchant;

import android.app.Activity;
import android.app.Application;

import com.lannevan.soft.beautycatmerchant.utlis.SPUtils;

import org.xutils.x;

import java.util.LinkedList;
import java.util.List;
import java.util.UUID;

import cn.jpush.android.api.JPushInterface;

/**
 * 应用入口: 初始化 xUtils 与推送, 记录打开的界面以便一次全部关闭。
 */
public class MyApplication extends Application {

    private final List<Activity> activities = new LinkedList<>();

    @Override
    public void onCreate() {
        super.onCreate();
        x.Ext.init(this);
        JPushInterface.init(this);
        // 短信接口需要的设备唯一标识, 首次启动时生成
        if ("".equals(SPUtils.get(this, "uuid", ""))) {
            SPUtils.put(this, "uuid", UUID.randomUUID().toString());
        }
    }

    public void addActivity(Activity activity) {
        activities.add(activity);
    }

    public void removeActivity(Activity activity) {
        activities.remove(activity);
    }

    public void finishAllActivity() {
        // Loops over a copy so that removeActivity running during the loop cannot break the
        // iteration.
        for (Activity activity : new LinkedList<>(activities)) {
            activity.finish();
        }
        // Cleared afterwards because finished screens may not have reached onDestroy yet.
        activities.clear();
    }
}
