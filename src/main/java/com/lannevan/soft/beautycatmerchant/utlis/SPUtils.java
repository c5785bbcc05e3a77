/*
 * Stores every value in one private preferences file in its string form and reads it back as a
 * string. Numbers and booleans therefore come back as text, not as their original types.
 */
package com.lannevan.soft.beautycatmerchant.utlis;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * 本地保存的简单数据 (字符串)
 */
public class SPUtils {

    public static final String FILE_NAME = "share_data";

    public static void put(Context context, String key, Object object) {
        SharedPreferences.Editor editor = context.getSharedPreferences(FILE_NAME, Context.MODE_PRIVATE).edit();
        editor.putString(key, String.valueOf(object));
        editor.apply();
    }

    public static Object get(Context context, String key, Object defaultObject) {
        SharedPreferences sp = context.getSharedPreferences(FILE_NAME, Context.MODE_PRIVATE);
        // The default is cast to String, so passing a non-String default throws
        // ClassCastException.
        return sp.getString(key, (String) defaultObject);
    }
}
