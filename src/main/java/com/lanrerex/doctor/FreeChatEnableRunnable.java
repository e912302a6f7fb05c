/*
 * Sets the free chat activity's firstLoad flag to true whenever it is run.
 */
package com.lanrerex.doctor;

class FreeChatEnableRunnable implements Runnable {
	final DoctorVersionFreeChatActivity activity;

	FreeChatEnableRunnable(DoctorVersionFreeChatActivity chatActivity) {
		activity = chatActivity;
	}

	public void run() {
		activity.firstLoad = true;
	}
}
