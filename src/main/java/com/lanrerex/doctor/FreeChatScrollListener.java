package com.lanrerex.doctor;

import android.widget.AbsListView;

class FreeChatScrollListener implements AbsListView.OnScrollListener {
	final DoctorVersionFreeChatActivity activity;

	FreeChatScrollListener(DoctorVersionFreeChatActivity arg1) {
		activity = arg1;
	}

	/**
	 * Scroll events are passed unchanged to voicePlayer; state changes are ignored.
	 */
	public void onScroll(AbsListView arg1, int arg2, int arg3, int arg4) {
		activity.voicePlayer.onScroll(arg1, arg2, arg3, arg4);
	}

	public void onScrollStateChanged(AbsListView arg1, int arg2) {
	}
}
