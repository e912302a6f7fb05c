/*
 * Reacts to soft keyboard changes on the doc chat screen: showing it stops auto-scroll, collapses
 * the panel and jumps the list down; hiding only logs.
 */
package com.lanrerex.doctor;

import android.view.View;

import com.lanrerex.photopick.widgets.StateChangeListener;

class DocChatKeyboardListener implements StateChangeListener {
	final DoctorVersionDocChatActivity activity;

	DocChatKeyboardListener(DoctorVersionDocChatActivity chatActivity) {
		activity = chatActivity;
	}

	public void onStateChanged(boolean keyboardShown) {
		activity.logDebug("onKeyboardShow " + keyboardShown);
		if (keyboardShown) {
			activity.autoScroll = false;
			// Removing first keeps a single pending refreshTask, and each show restarts its
			// one-second delay.
			activity.handler3.removeCallbacks(activity.refreshTask);
			activity.handler3.postDelayed(activity.refreshTask, 1000);
			activity.inputPanel.setPanelMode(View.GONE);
			activity.lvMessages.getRefreshableView()
					.setSelection(activity.lvMessages
							.getRefreshableView().getBottom());
			return;
		}
	}
}
