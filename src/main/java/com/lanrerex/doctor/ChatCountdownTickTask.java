/*
 * Posted to the UI thread on each countdown tick that has not expired, to refresh the timer label.
 */
package com.lanrerex.doctor;

import android.view.View;
class ChatCountdownTickTask implements Runnable {
    final ChatCountdownTimerTask task;

    ChatCountdownTickTask(ChatCountdownTimerTask task) {
        this.task = task;
    }

    @Override
    public void run() {
        // The label is rewritten only while it is visible; a hidden label keeps its old text.
        if (task.activity.timerText.getVisibility() == View.VISIBLE) task.activity.timerText.setText(task.activity.formatCountdown(task.activity.remainingSeconds));
    }
}
