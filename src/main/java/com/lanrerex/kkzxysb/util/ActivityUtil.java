package com.lanrerex.kkzxysb.util;

import android.app.ActivityManager;
import android.app.ActivityManager.RunningAppProcessInfo;
import android.content.Context;

import java.util.List;

/**
 * Whether the app, or one of its screens, is what the user sees.
 */
public class ActivityUtil {

	public static boolean isAppOnForeground(Context context) {
		ActivityManager am = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
		List<RunningAppProcessInfo> processes = am.getRunningAppProcesses();
		if (processes != null) {
			for (RunningAppProcessInfo process : processes) {
				if (process.processName.equals(context.getPackageName())
						&& process.importance == RunningAppProcessInfo.IMPORTANCE_FOREGROUND) {
					return true;
				}
			}
		}
		return false;
	}

	/** The app is in the foreground and its top screen is of class className. */
	public static boolean isTopActivity(Context context, String className) {
		if (!isAppOnForeground(context)) {
			return false;
		}
		try {
			return AppActivityStack.getInstance().currentActivity().getClass().getName().equals(className);
		} catch (RuntimeException e) {
			return false;
		}
	}
}
