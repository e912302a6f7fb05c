package com.lanrerex.doctor;

import android.view.View;

import com.lanrerex.doctor.chat.OnViewClickListener;

class DocChatClickListener implements OnViewClickListener {
	final DoctorVersionDocChatActivity activity;

	DocChatClickListener(DoctorVersionDocChatActivity chatActivity) {
		activity = chatActivity;
	}

	/**
	 * Opens the patient's details; the clicked view is ignored.
	 */
	public void onClick(View view) {
		activity.openPatientDetails();
	}
}
