/*
 * Passes an item selection from the free chat list to sendImage with the image path, the item and
 * true as the last argument.
 */
package com.lanrerex.doctor;

import com.lanrerex.doctor.chat.OnItemSelectedListener;
import com.lanrerex.kkzxysb.model.ZXXXList;

class FreeChatMessageActionListener implements OnItemSelectedListener {
	final DoctorVersionFreeChatActivity activity;

	FreeChatMessageActionListener(DoctorVersionFreeChatActivity chatActivity) {
		activity = chatActivity;
	}

	public void onItemSelected(String imagePath, ZXXXList item) {
		activity.sendImage(imagePath, item, true);
	}
}
