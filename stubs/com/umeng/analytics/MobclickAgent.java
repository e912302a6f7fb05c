// Stand-in for the Umeng analytics SDK (com.umeng.analytics), which is not served. No analytics are collected
// or sent, so there is nothing to record.
package com.umeng.analytics;

import android.content.Context;

public class MobclickAgent {
    public static void onResume(Context context) {
    }

    public static void onPause(Context context) {
    }

    public static void onKillProcess(Context context) {
    }
}
