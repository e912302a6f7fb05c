/*
 * When the chat view reports a sent media item, only the first string is used, as the activity's
 * title text.
 */
package com.lanrerex.doctor;

import com.lanrerex.doctor.chat.OnMediaSentListener;

class ChatSessionListener implements OnMediaSentListener {
    final DoctorVersionDocChatActivity activity;

    ChatSessionListener(DoctorVersionDocChatActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onMediaSent(String str, String str2, long j1) {
        this.activity.setTitleText(str);
    }
}
