/*
 * When run, starts an update check with AppUpdateChecker on the init activity's context, handing
 * itself to NetworkRetryListener.
 */
package com.lanrerex.doctor;

import com.lanrerex.kkzxysb.util.AppUpdateChecker;

class DoctorInitRunnable implements Runnable {

	final DoctorInitActivity activity;

	DoctorInitRunnable(DoctorInitActivity initActivity) {
		activity = initActivity;
	}

	public void run() {
		new AppUpdateChecker(activity.context,
				new NetworkRetryListener(this)).checkUpdate();
	}
}
