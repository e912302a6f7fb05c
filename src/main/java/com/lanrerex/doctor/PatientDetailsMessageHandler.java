/*
 * Main-thread handler for the patient details screen. A message whose arg1 is 0 carries a
 * JB_Message; when its HYBH matches the shown patient, the name text and avatar are updated.
 */
package com.lanrerex.doctor;

import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;

import com.lanrerex.kkzxysb.model.JB_Message;

class PatientDetailsMessageHandler extends Handler {

	final DoctorVersionPatientsDetailsActivity activity;

	PatientDetailsMessageHandler(DoctorVersionPatientsDetailsActivity activity) {
		this.activity = activity;
	}

	@Override
	public void handleMessage(Message msg) {
		switch (msg.arg1) {
		case 0:
			// A message without an object returns here, before super.handleMessage is reached.
			if (msg.obj == null)
				return;
			JB_Message jb = (JB_Message) msg.obj;
			// 此处需去空
			if (!TextUtils.isEmpty(jb.getHYBH())
					&& jb.getHYBH().equals(activity.patient.getHYBH())) {
				activity.nameText.setText(jb.getXM());
				activity.loadAvatar(jb.getZPURL());
			}
			break;
		default:
			break;
		}
		super.handleMessage(msg);
	}
}
