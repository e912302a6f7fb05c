package com.lanrerex.doctor;

/**
 * The splash's timeout step: goes on to the login or index screen.
 */
class AutoLoginRunnable implements Runnable {

	final DoctorInitActivity activity;

	AutoLoginRunnable(DoctorInitActivity activity) {
		this.activity = activity;
	}

	@Override
	public void run() {
		activity.openNextScreen();
	}
}
