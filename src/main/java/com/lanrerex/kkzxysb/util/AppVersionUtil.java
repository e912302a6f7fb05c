/*
 * Reads the installed app's versionCode from the package manager, giving 0 if its own package info
 * cannot be found.
 */
package com.lanrerex.kkzxysb.util;

import android.content.Context;
import android.content.pm.PackageManager;

/**
 * 已安装版本
 */
public class AppVersionUtil {

	public static int getVersionCode(Context context) {
		try {
			return context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionCode;
		} catch (PackageManager.NameNotFoundException e) {
			return 0;
		}
	}
}
