/*
 * An ActionCallback whose trigger performs no work, filling a callback slot for the free-chat
 * screen.
 */
package com.lanrerex.doctor;

import com.lanrerex.photopick.widgets.ActionCallback;

class EmptyActionListener implements ActionCallback {
    final DoctorVersionFreeChatActivity activity;

    EmptyActionListener(DoctorVersionFreeChatActivity doctorversionfreechatactivity) {
        super();
        activity = doctorversionfreechatactivity;
    }

    @Override
    public void onTrigger() {
    }
}
