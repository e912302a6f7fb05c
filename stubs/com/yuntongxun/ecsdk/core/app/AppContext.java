// Stand-in for the Yuntongxun IM SDK (com.yuntongxun.ecsdk.core.app): the application context the SDK was
// initialised with (ECDevice.initial), for the SDK's own core/audio classes.
package com.yuntongxun.ecsdk.core.app;

import android.content.Context;

public class AppContext {
    private static Context context;

    public static void setContext(Context c) {
        context = c;
    }

    public static Context getContext() {
        return context;
    }

    public static String getPackageName() {
        return context.getPackageName();
    }
}
