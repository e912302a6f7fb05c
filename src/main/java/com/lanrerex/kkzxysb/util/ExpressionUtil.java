/*
 * Finds expression codes in message text, replaces them with a placeholder, or shows them as
 * images. The pattern also matches inside longer runs, so "f1234" yields the code "f123".
 */
package com.lanrerex.kkzxysb.util;

import android.content.Context;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ImageSpan;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * 消息中的表情代码（"f"加三位数字，对应drawable f000..f106）
 */
public class ExpressionUtil {

	private static final Pattern CODE = Pattern.compile("f\\d{3}");

	public static boolean containsExpression(String text) {
		return text != null && CODE.matcher(text).find();
	}

	/** 表情代码换成“[表情]” */
	public static String stripExpressionCodes(String text) {
		return text == null ? "" : CODE.matcher(text).replaceAll("[表情]");
	}

	/** 表情代码显示为表情图片 */
	public static SpannableString buildExpressionText(Context context, String text) {
		SpannableString spannable = new SpannableString(text);
		Matcher m = CODE.matcher(text);
		while (m.find()) {
			// The code is looked up as a drawable name in the app's package; with no match the id
			// is 0 and the code stays as plain text.
			int id = context.getResources().getIdentifier(m.group(), "drawable", context.getPackageName());
			if (id != 0)
				spannable.setSpan(new ImageSpan(context, id), m.start(), m.end(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
		}
		return spannable;
	}
}
