/*
 * Counts the activity's remainingSeconds down by one on each timer run and hands UI work to the
 * main thread through runOnUiThread.
 */
package com.lanrerex.doctor;

import java.util.TimerTask;

class ChatCountdownTimerTask extends TimerTask {
    final DoctorVersionDocChatActivity activity;

    ChatCountdownTimerTask(DoctorVersionDocChatActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        activity.remainingSeconds -= 1L;
        // At zero or below the count is clamped to 0 and the timer cancelled, so no further ticks
        // follow; e.g. 1 becomes 0 here and expires.
        if (activity.remainingSeconds <= 0L) {
            activity.remainingSeconds = 0L;
            activity.countdownTimer.cancel();
            // Expiry is posted only when a consult detail is loaded, because the expired task
            // reads and writes it.
            if (activity.consultDetail != null) activity.runOnUiThread(new ChatCountdownExpiredTask(this));
        } else {
            activity.runOnUiThread(new ChatCountdownTickTask(this));
        }
    }
}
