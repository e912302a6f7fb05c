/*
 * Runnable that sets the activity's autoScroll flag back to true when it runs.
 */
package com.lanrerex.doctor;

class ChatScrollEnableTask implements Runnable {
    final DoctorVersionDocChatActivity activity;

    ChatScrollEnableTask(DoctorVersionDocChatActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        activity.autoScroll = true;
    }
}
