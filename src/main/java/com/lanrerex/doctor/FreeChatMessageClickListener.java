/*
 * Puts the sender name of each reported sent message into the activity's title; the listener holds
 * no state besides the activity.
 */
package com.lanrerex.doctor;

import com.lanrerex.doctor.chat.OnMessageSentListener;

class FreeChatMessageClickListener implements OnMessageSentListener {
	final DoctorVersionFreeChatActivity activity;

	FreeChatMessageClickListener(DoctorVersionFreeChatActivity chatActivity) {
		activity = chatActivity;
	}

	/**
	 * Only senderName is shown; avatarUrl and sendTime are ignored.
	 */
	public void onMessageSent(String senderName, String avatarUrl, long sendTime) {
		activity.setTitleText(senderName);
	}
}
