/*
 * Writes debug messages to the Android log under the tag "camera".
 */
package com.lanrerex.custom_camera.util;

import android.util.Log;

public class LogUtils {
	public static void debug(String content) {
		Log.d("camera", content);
	}
}
