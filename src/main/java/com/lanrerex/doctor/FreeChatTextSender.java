package com.lanrerex.doctor;

import com.lanrerex.kkzxysb.enums.FreeMsgType;
import com.lanrerex.kkzxysb.enums.FreeUserType;
import com.lanrerex.kkzxysb.model.ZXXXList;
import com.lanrerex.photopick.widgets.VoiceRecordCallback;

class FreeChatTextSender implements VoiceRecordCallback {
	final DoctorVersionFreeChatActivity activity;

	FreeChatTextSender(DoctorVersionFreeChatActivity arg1) {
		activity = arg1;
	}

	/**
	 * The result is stored as a doctor text message with arg4 as its content; arg5 is ignored.
	 */
	public void onRecordFinished(String arg4, long arg5) {
		ZXXXList listZxxx = new ZXXXList();
		listZxxx.setYHLB(FreeUserType.Doctor.getCode());
		listZxxx.setHFWT(arg4);
		listZxxx.setHFLB(FreeMsgType.Text.getCode());
		activity.messages.add(listZxxx);
		activity.scrollToBottom();
	}
}
