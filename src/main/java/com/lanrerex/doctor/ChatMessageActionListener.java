/*
 * Forwards a message selection from the chat list to the activity's sendTextMessage, passing the
 * text, the IMMessage and true as the third argument.
 */
package com.lanrerex.doctor;

import com.lanrerex.doctor.chat.OnMessageSelectListener;
import com.lanrerex.kkzxysb.model.IMMessage;

class ChatMessageActionListener implements OnMessageSelectListener {
    final DoctorVersionDocChatActivity activity;

    ChatMessageActionListener(DoctorVersionDocChatActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onMessageSelect(String str, IMMessage message) {
        activity.sendTextMessage(str, message, true);
    }
}
