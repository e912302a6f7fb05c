/*
 * Forwards a message action from the chat list to the activity's sendImageMessage, passing the
 * string, the IMMessage and true as the third argument.
 */
package com.lanrerex.doctor;

import com.lanrerex.doctor.chat.OnMessageActionListener;
import com.lanrerex.kkzxysb.model.IMMessage;

class ChatMessageResendListener implements OnMessageActionListener {
    final DoctorVersionDocChatActivity activity;

    ChatMessageResendListener(DoctorVersionDocChatActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onMessageAction(String str, IMMessage message) {
        activity.sendImageMessage(str, message, true);
    }
}
