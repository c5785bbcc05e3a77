// Stand-in for the Baidu map SDK's initializer (the SDK is not served by any registry): the real one
// must run before a MapView is made; this one is a no-op that only records that it was called.
package com.baidu.mapapi;

import android.content.Context;

public final class SDKInitializer {
    private static volatile boolean initialized;

    private SDKInitializer() {
    }

    public static void initialize(Context appContext) {
        initialized = true;
    }

    /** Whether initialize(Context) has been called in this class loader. */
    public static boolean isInitialized() {
        return initialized;
    }
}
