package com.lanrerex.doctor;

class FreeChatCountdownTextRunnable implements Runnable {
	final FreeChatCountdownTask task;

	FreeChatCountdownTextRunnable(FreeChatCountdownTask arg1) {
		task = arg1;
	}

	public void run() {
		// 0 is View.VISIBLE; a hidden countdown is not updated.
		if (task.activity.countdownText.getVisibility() == 0) {
			task.activity.countdownText.setText(task.activity
					.formatRemainingTime(task.activity.remainingTime));
		}
	}
}
