/*
 * Touch listener that returns false, so touches are left to the view's own handling.
 */
package com.lanrerex.photopick.widgets;

import android.view.MotionEvent;
import android.view.View;

class NoopTouchListener implements View.OnTouchListener {

	final ChatInputPanel panel;

	NoopTouchListener(ChatInputPanel chatInputPanel) {
		panel = chatInputPanel;
	}

	@Override
	public boolean onTouch(View view, MotionEvent event) {
		return false;
	}

}
