package com.lanrerex.doctor;

import android.view.View;

import com.lanrerex.photopick.widgets.StateChangeListener;

class DocChatKeyboardListener implements StateChangeListener {
	final DoctorVersionDocChatActivity activity;

	DocChatKeyboardListener(DoctorVersionDocChatActivity arg1) {
		activity = arg1;
	}

	/**
	 * Only the keyboard-shown case acts; hiding the keyboard changes nothing.
	 */
	public void onStateChanged(boolean arg4) {
		activity.logDebug("onKeyboardShow " + arg4);
		if (arg4) {
			activity.autoScroll = false;
			// Removing first keeps one pending refreshTask, so each event restarts the one-second
			// delay.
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
