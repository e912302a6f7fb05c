/*
 * Passes the text from an OnSendListener event to the free-chat activity's sendTextMessage; the
 * view argument is not used.
 */
package com.lanrerex.doctor;

import android.view.View;

import com.lanrerex.photopick.widgets.OnSendListener;

class ItemTagClickListener implements OnSendListener {
    final DoctorVersionFreeChatActivity activity;

    ItemTagClickListener(DoctorVersionFreeChatActivity doctorversionfreechatactivity) {
        super();
        activity = doctorversionfreechatactivity;
    }

    @Override
    public void onSend(View view, String s) {
        activity.sendTextMessage(s);
    }
}
