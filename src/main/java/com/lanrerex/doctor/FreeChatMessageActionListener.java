package com.lanrerex.doctor;

import com.lanrerex.doctor.chat.OnItemSelectedListener;
import com.lanrerex.kkzxysb.model.ZXXXList;

class FreeChatMessageActionListener implements OnItemSelectedListener {
	final DoctorVersionFreeChatActivity activity;

	FreeChatMessageActionListener(DoctorVersionFreeChatActivity arg1) {
		activity = arg1;
	}

	public void onItemSelected(String arg3, ZXXXList arg4) {
		// Forwards the path and its list item to sendImage with the flag set to true.
		activity.sendImage(arg3, arg4, true);
	}
}
