// Stand-in for xUtils 2.x LogUtils (com.lidroid.xutils): debug and error lines to android.util.Log.
package com.lidroid.xutils.util;

import android.util.Log;

public class LogUtils {
	private static final String TAG = "xUtils";

	public static void d(String content) {
		Log.d(TAG, content);
	}

	public static void e(String content) {
		Log.e(TAG, content);
	}
}
