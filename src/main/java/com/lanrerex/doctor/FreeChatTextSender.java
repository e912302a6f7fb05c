package com.lanrerex.doctor;

import com.lanrerex.kkzxysb.enums.FreeMsgType;
import com.lanrerex.kkzxysb.enums.FreeUserType;
import com.lanrerex.kkzxysb.model.ZXXXList;
import com.lanrerex.photopick.widgets.VoiceRecordCallback;

class FreeChatTextSender implements VoiceRecordCallback {
	final DoctorVersionFreeChatActivity activity;

	FreeChatTextSender(DoctorVersionFreeChatActivity chatActivity) {
		activity = chatActivity;
	}

	/**
	 * The result is stored as a doctor text message with messageText as its content; duration is ignored.
	 */
	public void onRecordFinished(String messageText, long duration) {
		ZXXXList listZxxx = new ZXXXList();
		listZxxx.setYHLB(FreeUserType.Doctor.getCode());
		listZxxx.setHFWT(messageText);
		listZxxx.setHFLB(FreeMsgType.Text.getCode());
		activity.messages.add(listZxxx);
		activity.scrollToBottom();
	}
}
