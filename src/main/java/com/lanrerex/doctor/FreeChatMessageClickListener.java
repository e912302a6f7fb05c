package com.lanrerex.doctor;

import com.lanrerex.doctor.chat.OnMessageSentListener;

class FreeChatMessageClickListener implements OnMessageSentListener {
	final DoctorVersionFreeChatActivity activity;

	FreeChatMessageClickListener(DoctorVersionFreeChatActivity arg1) {
		activity = arg1;
	}

	/**
	 * Only arg2 is shown; arg3 and arg4 are ignored.
	 */
	public void onMessageSent(String arg2, String arg3, long arg4) {
		activity.setTitleText(arg2);
	}
}
