/*
 * Asks PackageManager for the app's own package with no extra flags and returns its versionName.
 * That field is null when the manifest sets none, so the result can still be null.
 */
package com.lannevan.soft.beautycatmerchant.utlis;

import android.content.Context;
import android.content.pm.PackageManager;

/**
 * 当前安装的版本名称 (manifest 的 versionName)
 */
public class VersionNameUtils {

    /**
     * @return 版本名称, 读不到时为空字符串
     */
    public static String getVersion(Context context) {
        try {
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
            return "";
        }
    }
}
