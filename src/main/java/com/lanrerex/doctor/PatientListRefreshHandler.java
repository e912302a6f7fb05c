/*
 * When a message has arg1 0, starts a PatientLoadTask in local mode to reload the patient list;
 * other messages are ignored.
 */
package com.lanrerex.doctor;

import android.os.Handler;
import android.os.Message;

class PatientListRefreshHandler extends Handler {
	final DoctorVersionPatientsActivity activity;

	PatientListRefreshHandler(DoctorVersionPatientsActivity activity) {
		this.activity = activity;
	}

	@Override
	public void handleMessage(Message msg) {
		super.handleMessage(msg);
		switch (msg.arg1) {
		case 0:
			new PatientLoadTask(activity, true).execute();
			break;
		default:
			break;
		}
	}
}
