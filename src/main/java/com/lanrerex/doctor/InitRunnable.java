package com.lanrerex.doctor;

/**
 * Posted task that opens the next screen from the activity held by runnable.
 */
class InitRunnable implements Runnable {

	final DatabaseInitRunnable runnable;

	InitRunnable(DatabaseInitRunnable runnable) {
		super();
		this.runnable = runnable;
	}

	@Override
	public void run() {
		runnable.activity.openNextScreen();
	}

}
