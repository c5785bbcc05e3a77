// Stand-in for Umeng's Base64 helper (not served by any registry): hands on to android.util.Base64.
package com.umeng.socialize.net.utils;

public class Base64 {

    public static byte[] decodeBase64(String data) {
        return android.util.Base64.decode(data, android.util.Base64.DEFAULT);
    }

    public static String encodeBase64String(byte[] data) {
        return android.util.Base64.encodeToString(data, android.util.Base64.NO_WRAP);
    }
}
