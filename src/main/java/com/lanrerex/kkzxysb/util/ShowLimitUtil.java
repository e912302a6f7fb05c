package com.lanrerex.kkzxysb.util;

import android.content.Context;

/**
 * Counts, in the app's preferences, how often each ShowLimitType has been shown.
 */
public class ShowLimitUtil {

	private static String key(ShowLimitType type) {
		return "show_limit_" + type.name();
	}

	public static boolean isLimitNotReached(Context context, ShowLimitType type) {
		return (Integer) PreferenceUtils.getValue(context, key(type), 0) < type.limit;
	}

	public static void recordShown(Context context, ShowLimitType type) {
		PreferenceUtils.putValue(context, key(type), (Integer) PreferenceUtils.getValue(context, key(type), 0) + 1);
	}
}
