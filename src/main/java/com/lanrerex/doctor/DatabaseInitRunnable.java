/*
 * Forces the patients database manager to be obtained off the UI thread, then posts an
 * InitRunnable back to the activity's UI thread.
 */
package com.lanrerex.doctor;

import com.lanrerex.kkzxysb.api.PatientsDao;

class DatabaseInitRunnable implements Runnable {
	final DoctorInitActivity activity;

	DatabaseInitRunnable(DoctorInitActivity initActivity) {
		this.activity = initActivity;
	}

	public void run() {
		PatientsDao.getInstance().getDbManager();
		this.activity.runOnUiThread(new InitRunnable(this));
	}
}
