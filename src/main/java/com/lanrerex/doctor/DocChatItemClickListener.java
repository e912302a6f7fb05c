/*
 * Forwards the send button's text from the input panel to the activity's sendText; the view
 * argument is not used.
 */
package com.lanrerex.doctor;

import android.view.View;

import com.lanrerex.photopick.widgets.OnSendListener;

class DocChatItemClickListener implements OnSendListener {
	final DoctorVersionDocChatActivity activity;

	DocChatItemClickListener(DoctorVersionDocChatActivity chatActivity) {
		activity = chatActivity;
	}

	public void onSend(View view, String text) {
		activity.sendText(text);
	}
}
