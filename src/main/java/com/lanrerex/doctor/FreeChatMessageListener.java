/*
 * Forwards an item action from the free chat list to sendText with the text, the item and true, as
 * the image listener does with sendImage.
 */
package com.lanrerex.doctor;

import com.lanrerex.doctor.chat.OnItemActionListener;
import com.lanrerex.kkzxysb.model.ZXXXList;

class FreeChatMessageListener implements OnItemActionListener {
	final DoctorVersionFreeChatActivity activity;

	FreeChatMessageListener(DoctorVersionFreeChatActivity chatActivity) {
		activity = chatActivity;
	}

	public void onItemAction(String text, ZXXXList item) {
		activity.sendText(text, item, true);
	}
}
