/*
 * Scrolls the chat list to its last message when run; with an empty list the selection index is
 * -1.
 */
package com.lanrerex.doctor;


class ChatScrollToBottomTask implements Runnable {
    final DoctorVersionDocChatActivity activity;

    ChatScrollToBottomTask(DoctorVersionDocChatActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        this.activity.lvMessages.getRefreshableView().setSelection(this.activity.messages.size() - 1);
    }
}
