/*
 * Counts the free chat's remainingTime down by one on each timer run. TimerTask runs off the main
 * thread, so all view work is posted with runOnUiThread.
 */
package com.lanrerex.doctor;

import java.util.TimerTask;

class FreeChatCountdownTask extends TimerTask {
	final DoctorVersionFreeChatActivity activity;

	FreeChatCountdownTask(DoctorVersionFreeChatActivity chatActivity) {
		super();
		activity = chatActivity;
	}

	public void run() {
		DoctorVersionFreeChatActivity chatActivity = activity;
		chatActivity.remainingTime = chatActivity.remainingTime - 1;
		// At 1 the decrement gives 0, and a value already at 0 gives -1; both are clamped to 0,
		// the timer stops and the timeout runnable is posted if currentLists is set.
		if (activity.remainingTime <= 0) {
			activity.remainingTime = 0;
			activity.countdownTimer.cancel();
			if (activity.currentLists != null) {
				activity.runOnUiThread(new FreeChatTimeoutRunnable(this));
			}
		} else {
			activity.runOnUiThread(new FreeChatCountdownTextRunnable(this));
		}
	}
}
