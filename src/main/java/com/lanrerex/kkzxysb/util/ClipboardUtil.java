/*
 * Puts plain text on the system clipboard under the label "text", replacing whatever the clipboard
 * held.
 */
package com.lanrerex.kkzxysb.util;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;

/**
 * 剪贴板工具
 */
public class ClipboardUtil {

	/**
	 * 把文字放到系统剪贴板
	 */
	public static void copy(Context context, String text) {
		ClipboardManager clipboard = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
		clipboard.setPrimaryClip(ClipData.newPlainText("text", text));
	}
}
