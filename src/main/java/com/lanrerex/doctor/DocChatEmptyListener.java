/*
 * Implements ActionCallback for the doc chat screen; onTrigger does nothing, so triggering has no
 * effect.
 */
package com.lanrerex.doctor;

import com.lanrerex.photopick.widgets.ActionCallback;

class DocChatEmptyListener implements ActionCallback {
	final DoctorVersionDocChatActivity activity;

	DocChatEmptyListener(DoctorVersionDocChatActivity chatActivity) {
		activity = chatActivity;
	}

	public void onTrigger() {
	}
}
