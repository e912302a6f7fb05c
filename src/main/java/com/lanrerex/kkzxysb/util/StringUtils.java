/*
 * String helpers for decimal formatting, blank and null checks, and trimming a hash prefix.
 * setHtmlWithLinks renders HTML into a TextView and replaces each link span with a
 * UrlClickableSpan, so that clicks go to the given listener.
 */
package com.lanrerex.kkzxysb.util;

import android.text.Html;
import android.text.SpannableStringBuilder;
import android.text.style.URLSpan;
import android.widget.TextView;

import com.lanrerex.doctor.chat.OnUrlSpanClickListener;

import java.text.DecimalFormat;

public class StringUtils {

    /**
     * 保留两位小数
     */
    public static String formatDecimal(double d) {
        // Always two decimal places with at least one integer digit, for example 3.456 gives 3.46
        // and 0.5 gives 0.50.
        DecimalFormat df = new DecimalFormat("#0.00");
        return df.format(d);
    }

    private static void replaceUrlSpan(SpannableStringBuilder ssb, URLSpan urlSpan, OnUrlSpanClickListener listener) {
        int start = ssb.getSpanStart(urlSpan);
        int end = ssb.getSpanEnd(urlSpan);
        int flags = ssb.getSpanFlags(urlSpan);
        // The new span takes the same range and flags; the original URLSpan is removed.
        UrlClickableSpan span = new UrlClickableSpan(listener, urlSpan);
        ssb.removeSpan(urlSpan);
        ssb.setSpan(span, start, end, flags);
    }

    public static void setHtmlWithLinks(TextView tv, String str, OnUrlSpanClickListener listener) {
        tv.setText(Html.fromHtml(str));
        // The text is read back after setText so that the spans created by Html.fromHtml can be
        // copied into an editable builder and changed there.
        CharSequence text = tv.getText();
        SpannableStringBuilder ssb = new SpannableStringBuilder(text);
        URLSpan[] urlSpans = ssb.getSpans(0, text.length(), URLSpan.class);
        for (URLSpan urlSpan : urlSpans) {
            replaceUrlSpan(ssb, urlSpan, listener);
        }
        tv.setText(ssb);
    }

    /**
     * Null,空,空字符串
     */
    public static boolean isBlank(String text) {
        // Text of only whitespace, such as two spaces, also counts as blank.
        return text == null || text.trim().equals("");
    }

    /**
     * 去掉第一个#及其之前的内容
     */
    public static String removeHashPrefix(String name) {
        if (name.contains("#")) {
            int i = name.indexOf("#");
            // Cuts at the first #, so "abc#def#g" gives "def#g"; a null name throws.
            return name.substring(i + 1, name.length());
        }
        return name;
    }

    /**
     * 把null转换为空字符串
     *
     * @return 如果是null则返回空字符串, 否则原样返回
     */
    public static String nullToEmpty(String str) {
        if (str == null) {
            return "";
        }
        return str;
    }
}
