package com.lanrerex.doctor.chat;

import android.text.style.URLSpan;

/**
 * Receives the URLSpan clicked inside a message's text.
 */
public interface OnUrlSpanClickListener
{
	/**
	 * This callback is called when an URLSpan is clicked
	 *
	 * @param url
	 *            the {@link URLSpan}
	 */
	public void onUrlClick(URLSpan url);
}
