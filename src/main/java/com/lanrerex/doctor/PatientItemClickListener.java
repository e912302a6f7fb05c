/*
 * Handles taps on the full patient list. It looks the patient up in the adapter's contacts by the
 * raw list position, with no header offset, and opens that patient's detail.
 */
package com.lanrerex.doctor;

import android.view.View;
import android.widget.AdapterView;

import com.lanrerex.kkzxysb.model.JB_Message;

class PatientItemClickListener implements AdapterView.OnItemClickListener {
	final DoctorVersionPatientsActivity activity;

	PatientItemClickListener(DoctorVersionPatientsActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onItemClick(AdapterView<?> list, View view, int position,
			long id) {
		JB_Message user = activity.patientAdapter.getContacts().get(
				position);
		activity.openDetail(position, user);
	}
}
