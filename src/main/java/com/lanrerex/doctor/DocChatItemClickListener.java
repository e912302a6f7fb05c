package com.lanrerex.doctor;

import android.view.View;

import com.lanrerex.photopick.widgets.OnSendListener;

class DocChatItemClickListener implements OnSendListener {
	final DoctorVersionDocChatActivity activity;

	DocChatItemClickListener(DoctorVersionDocChatActivity arg1) {
		activity = arg1;
	}

	/**
	 * No empty-text check happens here; the text goes straight to sendText.
	 */
	public void onSend(View arg1, String arg2) {
		activity.sendText(arg2);
	}
}
