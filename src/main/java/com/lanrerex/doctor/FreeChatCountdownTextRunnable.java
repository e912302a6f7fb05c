/*
 * Runs on the UI thread and writes the formatted remainingTime into countdownText, reading the
 * value at run time, not when posted.
 */
package com.lanrerex.doctor;

import android.view.View;
class FreeChatCountdownTextRunnable implements Runnable {
	final FreeChatCountdownTask task;

	FreeChatCountdownTextRunnable(FreeChatCountdownTask countdownTask) {
		task = countdownTask;
	}

	public void run() {
		// A hidden countdown is not updated.
		if (task.activity.countdownText.getVisibility() == View.VISIBLE) {
			task.activity.countdownText.setText(task.activity
					.formatRemainingTime(task.activity.remainingTime));
		}
	}
}
