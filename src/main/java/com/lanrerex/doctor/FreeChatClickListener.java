/*
 * Binds the free chat screen's primary click to a method on the owning activity, holding that
 * activity as its only state.
 */
package com.lanrerex.doctor;

import android.view.View;

import com.lanrerex.doctor.chat.OnPrimaryClickListener;

class FreeChatClickListener implements OnPrimaryClickListener {
	final DoctorVersionFreeChatActivity activity;

	FreeChatClickListener(DoctorVersionFreeChatActivity chatActivity) {
		activity = chatActivity;
	}

	/**
	 * Opens the patient's details; the view is ignored.
	 */
	public void onClick(View view) {
		activity.openPatientDetails();
	}
}
