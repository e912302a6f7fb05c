package com.lanrerex.kkzxysb.util;

import android.util.Log;

/**
 * The app's log, written to android.util.Log under the tag "kkzxysb" unless one is given.
 */
public class Logger {
	private static final String TAG = "kkzxysb";

	public static void log(String msg) {
		Log.i(TAG, msg);
	}

	public static void debug(String msg) {
		Log.d(TAG, msg);
	}

	public static void debug(String tag, String msg) {
		Log.d(tag, msg);
	}
}
