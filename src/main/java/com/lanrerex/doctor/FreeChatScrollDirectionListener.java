package com.lanrerex.doctor;

import com.lanrerex.kkzxysb.util.OnScrollDirectionListener;

class FreeChatScrollDirectionListener implements OnScrollDirectionListener {
	final DoctorVersionFreeChatActivity activity;

	FreeChatScrollDirectionListener(DoctorVersionFreeChatActivity arg1) {
		activity = arg1;
	}

	/**
	 * Only logs the direction; nothing on screen changes.
	 */
	public void onDirectionChanged(boolean arg4) {
		activity.logDebug("onScrollDirectionChanged " + arg4);
	}
}
