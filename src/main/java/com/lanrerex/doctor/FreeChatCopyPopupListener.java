/*
 * Shows a copy popup under a long-pressed message text on the free chat screen.
 */
package com.lanrerex.doctor;

import android.view.View;

import com.lanrerex.doctor.chat.OnItemTextLongClickListener;
import com.lanrerex.photopick.widgets.ActionPopupWindow;

class FreeChatCopyPopupListener implements OnItemTextLongClickListener {
	final DoctorVersionFreeChatActivity activity;

	FreeChatCopyPopupListener(DoctorVersionFreeChatActivity chatActivity) {
		activity = chatActivity;
	}

	public void onItemTextClick(View anchorView, String text) {
		// Kept on the activity because the copy callback reads draftText later, not text.
		activity.draftText = text;
		// The popup and its copy callback are built on the first long press and reused by later
		// ones.
		if (activity.menuView == null) {
			activity.menuView = new ActionPopupWindow(activity);
			activity.menuView.setCallback(new FreeChatCopyListener(this));
		}

		activity.menuView.showAsDropDown(anchorView);
	}
}
