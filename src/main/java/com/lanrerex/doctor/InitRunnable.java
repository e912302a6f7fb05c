package com.lanrerex.doctor;

/**
 * Posted task that restores the saved login state on the activity held by runnable.
 */
class InitRunnable implements Runnable {

	final DoctorInitRunnable2 runnable;

	InitRunnable(DoctorInitRunnable2 runnable) {
		super();
		this.runnable = runnable;
	}

	@Override
	public void run() {
		runnable.activity.restoreLoginState();
	}

}
