/*
 * Clickable text span that passes its original URLSpan to an OnUrlSpanClickListener when clicked;
 * StringUtils.setHtmlWithLinks puts it in place of each link span.
 */
package com.lanrerex.kkzxysb.util;

import android.text.style.ClickableSpan;
import android.text.style.URLSpan;
import android.view.View;

import com.lanrerex.doctor.chat.OnUrlSpanClickListener;

class UrlClickableSpan extends ClickableSpan {

    private final URLSpan urlSpan;
    private final OnUrlSpanClickListener listener;

    UrlClickableSpan(OnUrlSpanClickListener listener, URLSpan urlSpan) {
        this.listener = listener;
        this.urlSpan = urlSpan;
    }

    @Override
    public void onClick(View view) {
        // With a null listener a click does nothing.
        if (listener != null) {
            listener.onUrlClick(urlSpan);
        }
    }
}
