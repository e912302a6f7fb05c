/*
 * Logs each scroll direction change of the free chat list through the activity's logDebug and
 * changes no state.
 */
package com.lanrerex.doctor;

import com.lanrerex.kkzxysb.util.OnScrollDirectionListener;

class FreeChatScrollDirectionListener implements OnScrollDirectionListener {
	final DoctorVersionFreeChatActivity activity;

	FreeChatScrollDirectionListener(DoctorVersionFreeChatActivity chatActivity) {
		activity = chatActivity;
	}

	public void onDirectionChanged(boolean scrollingUp) {
		activity.logDebug("onScrollDirectionChanged " + scrollingUp);
	}
}
