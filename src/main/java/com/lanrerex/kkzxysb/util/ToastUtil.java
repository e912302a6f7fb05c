/*
 * Shows short or long toasts from a string resource or from text. Short is the default duration.
 */
package com.lanrerex.kkzxysb.util;

import android.content.Context;
import android.widget.Toast;

public class ToastUtil
{
	/**
	 * 显示弹出的Toast(默认Toast.LENGTH_SHORT) 通过资源文件显示
	 */
	public static void showToast(final Context context, final int resId)
	{
		showToastWithDuration(context, resId, Toast.LENGTH_SHORT);
	}

	/**
	 * 显示弹出的Toast 通过资源文件显示
	 */
	public static void showToastWithDuration(final Context context, final int resId, final int duration)
	{
		// The application context is used, so a toast holds no reference to the caller's activity.
		Toast.makeText(context.getApplicationContext(), resId, duration).show();
	}

	/**
	 * 显示弹出的Toast(默认Toast.LENGTH_SHORT) 通过文字显示
	 */
	public static void showText(final Context context, CharSequence text)
	{
		showTextWithDuration(context, text, Toast.LENGTH_SHORT);
	}

	/**
	 * 显示弹出的Toast 通过文字显示
	 */
	public static void showTextWithDuration(final Context context, CharSequence text, final int duration)
	{
		Toast.makeText(context.getApplicationContext(), text, duration).show();
	}
	
	/**
	 * 显示弹出的Toast(Toast.LENGTH_LONG) 通过文字显示
	 */
	public static void showLongText(final Context context, CharSequence text)
	{
		showTextWithDuration(context, text, Toast.LENGTH_LONG);
	}
}
