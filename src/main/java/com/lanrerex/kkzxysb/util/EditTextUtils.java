/*
 * Small helpers for text fields: placeCursor uses isEmpty to decide whether the cursor goes to the
 * start or after the last character.
 */
package com.lanrerex.kkzxysb.util;

import android.text.TextUtils;
import android.widget.EditText;
import android.widget.TextView;

/**
 * EditText 帮助类
 */
public class EditTextUtils {

	/**
	 * 设置光标位置,如果EditText中文本不为空,则把光标放置到文字后面,否则放到0位置
	 */
	public static void placeCursor (EditText et) {
		if (isEmpty(et)) {
			et.setSelection(0);
		} else {
			et.setSelection(et.getText().length());
		}
	}
	
	/**
	 * 判断EditText是否为空
	 */
	public static boolean isEmpty (TextView textview) {
		// A null getText() counts as empty, as does a zero-length string; text of only spaces is
		// not empty.
		return textview.getText() == null ? true : TextUtils.isEmpty(textview.getText().toString());
	}
}
