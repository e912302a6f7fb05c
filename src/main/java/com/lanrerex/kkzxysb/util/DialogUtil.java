/*
 * Shows a support DialogFragment on the activity, tagged with the fragment's simple class name.
 */
package com.lanrerex.kkzxysb.util;

import android.support.v4.app.DialogFragment;
import android.support.v4.app.FragmentActivity;

/**
 * 对话框工具
 */
public class DialogUtil {

	/**
	 * 在 activity 上显示对话框 Fragment，以类名为 tag
	 */
	public static void showDialogFragment(FragmentActivity activity, DialogFragment fragment) {
		fragment.show(activity.getSupportFragmentManager(), fragment.getClass().getSimpleName());
	}
}
