/*
 * Shows a short toast through the application context so it holds no activity, and does nothing
 * for a null context.
 */
package com.lannevan.soft.beautycatmerchant;

import android.content.Context;
import android.widget.Toast;

/**
 * 提示信息
 */
public class MyShowToast {

    public static void showToast(Context context, String msg) {
        if (context == null) {
            return;
        }
        Toast.makeText(context.getApplicationContext(), msg, Toast.LENGTH_SHORT).show();
    }
}
