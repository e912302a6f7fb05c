/*
 * When the panel toggles open, turns off autoScroll and restarts the one-second delay of the
 * activity's refreshTask; closing does nothing.
 */
package com.lanrerex.doctor;

import com.lanrerex.photopick.widgets.OnToggleListener;

class DocChatScrollToggleListener implements OnToggleListener {
	final DoctorVersionDocChatActivity activity;

	DocChatScrollToggleListener(DoctorVersionDocChatActivity chatActivity) {
		activity = chatActivity;
	}

	public void onToggle(boolean open) {
		if (open) {
			activity.autoScroll = false;
			activity.handler3.removeCallbacks(activity.refreshTask);
			activity.handler3.postDelayed(activity.refreshTask, 1000);
		}
	}
}
