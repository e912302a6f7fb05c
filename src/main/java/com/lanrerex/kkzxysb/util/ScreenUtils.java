/*
 * Reads the display width and converts dp and sp to pixels through TypedValue.applyDimension. The
 * cast to int drops the fraction: 10.3 dp at density 1.5 gives 15.45, returned as 15.
 */
package com.lanrerex.kkzxysb.util;

import android.content.Context;
import android.util.TypedValue;

/**
 * 屏幕宽度与尺寸换算
 */
public class ScreenUtils {

	public static int getScreenWidth(Context context) {
		return context.getResources().getDisplayMetrics().widthPixels;
	}

	public static int dp2px(Context context, float dp) {
		return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, context.getResources().getDisplayMetrics());
	}

	public static int spToPx(Context context, float sp) {
		return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, sp, context.getResources().getDisplayMetrics());
	}

	/**
	 * Takes its argument as sp.
	 */
	public static int toPx(Context context, float sp) {
		return spToPx(context, sp);
	}
}
