/*
 * Opens DoctorVersionPersonalDetailsActivity from the free chat screen's secondary click with no
 * extras, so this intent passes that screen no chat data.
 */
package com.lanrerex.doctor;

import android.content.Intent;
import android.view.View;

import com.lanrerex.doctor.chat.OnSecondaryClickListener;

class FreeChatDetailsClickListener implements OnSecondaryClickListener {
	final DoctorVersionFreeChatActivity activity;

	FreeChatDetailsClickListener(DoctorVersionFreeChatActivity chatActivity) {
		activity = chatActivity;
	}

	public void onClick(View view) {
		Intent detailsIntent = new Intent(activity,
				DoctorVersionPersonalDetailsActivity.class);
		activity.startActivity(detailsIntent);
	}
}
