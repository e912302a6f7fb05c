/*
 * On click, asks the free-chat activity to query history for its current consultation, passing the
 * consultation's ZXBH and "1".
 */
package com.lanrerex.doctor;

import android.view.View;

class FreeChatSendClickListener implements android.view.View.OnClickListener {
    final DoctorVersionFreeChatActivity activity;

    FreeChatSendClickListener(DoctorVersionFreeChatActivity doctorversionfreechatactivity) {
        super();
        activity = doctorversionfreechatactivity;
    }

    public void onClick(View view) {
        // Needs consultation to be set before any click arrives.
        activity.queryHistory(activity.consultation.getZXBH(), "1");
    }
}
