/*
 * Handles a tap on chat text by storing the text on the activity and showing a copy popup below
 * the tapped view.
 */
package com.lanrerex.doctor;

import android.view.View;

import com.lanrerex.doctor.chat.OnTextClickListener;
import com.lanrerex.photopick.widgets.ActionPopupWindow;

class ChatCopyListener implements OnTextClickListener {
    final DoctorVersionDocChatActivity activity;

    ChatCopyListener(DoctorVersionDocChatActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onTextClick(View view, String str) {
        activity.copyText = str;
        // The popup is built once and kept on the activity, so later taps reuse it and only change
        // copyText.
        if (activity.chatListener == null) {
            activity.chatListener = new ActionPopupWindow(activity);
            activity.chatListener.setCallback(new ChatCopyCallback(this));
        }
        activity.chatListener.showAsDropDown(view);
    }
}
