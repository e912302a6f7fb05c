/*
 * Passes every scroll event of the free chat list, with all four arguments unchanged, to the
 * activity's voicePlayer; scroll state changes are ignored.
 */
package com.lanrerex.doctor;

import android.widget.AbsListView;

class FreeChatScrollListener implements AbsListView.OnScrollListener {
	final DoctorVersionFreeChatActivity activity;

	FreeChatScrollListener(DoctorVersionFreeChatActivity chatActivity) {
		activity = chatActivity;
	}

	public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
		activity.voicePlayer.onScroll(view, firstVisibleItem, visibleItemCount, totalItemCount);
	}

	public void onScrollStateChanged(AbsListView view, int scrollState) {
	}
}
