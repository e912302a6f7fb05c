package com.lanrerex.doctor;

import com.lanrerex.photopick.widgets.ActionCallback;

/**
 * Told by the input panel after an emoji goes into the input field; the free chat takes no action
 * on it.
 */
class PanelContentEditListener implements ActionCallback {
	final DoctorVersionFreeChatActivity activity;

	PanelContentEditListener(DoctorVersionFreeChatActivity arg1) {
		activity = arg1;
	}

	public void onTrigger() {
	}
}
