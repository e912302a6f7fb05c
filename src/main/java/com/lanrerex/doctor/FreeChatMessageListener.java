package com.lanrerex.doctor;

import com.lanrerex.doctor.chat.OnItemActionListener;
import com.lanrerex.kkzxysb.model.ZXXXList;

class FreeChatMessageListener implements OnItemActionListener {
	final DoctorVersionFreeChatActivity activity;

	FreeChatMessageListener(DoctorVersionFreeChatActivity arg1) {
		activity = arg1;
	}

	public void onItemAction(String arg3, ZXXXList arg4) {
		// Forwards the text and its list item to sendText with the flag set to true.
		activity.sendText(arg3, arg4, true);
	}
}
