package com.lanrerex.doctor;

import android.view.View;

import com.lanrerex.doctor.chat.OnItemTextLongClickListener;
import com.lanrerex.photopick.widgets.ActionPopupWindow;

class FreeChatCopyPopupListener implements OnItemTextLongClickListener {
	final DoctorVersionFreeChatActivity activity;

	FreeChatCopyPopupListener(DoctorVersionFreeChatActivity arg1) {
		activity = arg1;
	}

	public void onItemTextClick(View arg3, String arg4) {
		// Kept on the activity because the copy callback reads draftText later, not arg4.
		activity.draftText = arg4;
		// The popup is created once and reused on later long presses.
		if (activity.menuView == null) {
			activity.menuView = new ActionPopupWindow(activity);
			activity.menuView.setCallback(new FreeChatCopyListener(this));
		}

		activity.menuView.showAsDropDown(arg3);
	}
}
