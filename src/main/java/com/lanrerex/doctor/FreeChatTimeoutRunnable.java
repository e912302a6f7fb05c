package com.lanrerex.doctor;

class FreeChatTimeoutRunnable implements Runnable {
	final FreeChatCountdownTask task;

	FreeChatTimeoutRunnable(FreeChatCountdownTask countdownTask) {
		task = countdownTask;
	}

	/**
	 * "01" becomes "05" and closes the consultation; "02" becomes "03" and shows the closed state,
	 * as applyState does for those codes. Other codes are left alone.
	 */
	public void run() {
		if ("01".equals(task.activity.currentLists.getWTZTM())) {
			task.activity.currentLists.setWTZTM("05");
			task.activity.currentLists.setTimer(task.activity.remainingTime);
			task.activity.closeConsultation(task.activity.currentLists);
		} else if ("02".equals(task.activity.currentLists.getWTZTM())) {
			task.activity.currentLists.setWTZTM("03");
			task.activity.currentLists.setTimer(task.activity.remainingTime);
			task.activity.showClosedState(task.activity.currentLists);
		}
	}
}
