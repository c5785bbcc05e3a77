// Stand-in for the JPush SDK (a push service, not served by any registry): no messages arrive;
// it keeps whether push is stopped, as the app sets it.
package cn.jpush.android.api;

import android.content.Context;

public class JPushInterface {

    private static boolean stopped;

    /**
     * Only clears the flag; the real SDK also starts its push service.
     */
    public static void init(Context context) {
        stopped = false;
    }

    public static void stopPush(Context context) {
        stopped = true;
    }

    public static void resumePush(Context context) {
        stopped = false;
    }

    public static boolean isPushStopped(Context context) {
        return stopped;
    }

    /** Messages addressed to this alias would reach the device; none are sent here. */
    public static void setAlias(Context context, int sequence, String alias) {
    }
}
