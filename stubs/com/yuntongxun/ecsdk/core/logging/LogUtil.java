// Stand-in for the Yuntongxun IM SDK (com.yuntongxun.ecsdk.core.logging): the SDK's log, written to android.util.Log.
package com.yuntongxun.ecsdk.core.logging;

import android.util.Log;

public class LogUtil {
    public static String getTag(Class<?> c) {
        return "ECSDK." + c.getSimpleName();
    }

    public static void verbose(String tag, String msg) {
        Log.v(tag, msg);
    }

    public static void debug(String tag, String msg) {
        Log.d(tag, msg);
    }

    public static void info(String tag, String msg) {
        Log.i(tag, msg);
    }
}
