package com.lanrerex.doctor;

import android.view.View;

import com.lanrerex.doctor.chat.OnViewClickListener;

class DocChatClickListener implements OnViewClickListener {
	final DoctorVersionDocChatActivity activity;

	DocChatClickListener(DoctorVersionDocChatActivity arg1) {
		activity = arg1;
	}

	/**
	 * Opens the patient's details; the clicked view is ignored.
	 */
	public void onClick(View arg1) {
		activity.openPatientDetails();
	}
}
