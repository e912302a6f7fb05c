/*
 * Receives scroll-direction changes and only writes them to the activity's debug log with the
 * flag's value appended. It changes no state.
 */
package com.lanrerex.doctor;

import com.lanrerex.kkzxysb.util.OnScrollDirectionListener;

class ChatScrollDirectionListener implements OnScrollDirectionListener {
    final DoctorVersionDocChatActivity activity;

    ChatScrollDirectionListener(DoctorVersionDocChatActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onDirectionChanged(boolean b1) {
        activity.logDebug("onScrollDirectionChanged " + b1);
    }
}
