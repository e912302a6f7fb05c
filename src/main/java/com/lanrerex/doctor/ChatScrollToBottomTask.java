package com.lanrerex.doctor;

import android.widget.ListView;

class ChatScrollToBottomTask implements Runnable {
    final DoctorVersionDocChatActivity activity;

    ChatScrollToBottomTask(DoctorVersionDocChatActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        ((ListView) this.activity.lvMessages.getRefreshableView()).setSelection(this.activity.messages.size() - 1);
    }
}
