/*
 * Opens the notification audio setting screen when clicked, building an explicit intent from the
 * application context and starting it from the notification settings activity.
 */
package com.lanrerex.doctor;

import android.content.Intent;
import android.view.View;

class AudioSettingClickListener implements View.OnClickListener {
	final DoctorVersionNotificationActivity activity;

	AudioSettingClickListener(DoctorVersionNotificationActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		Intent intent = new Intent(activity.getApplicationContext(),
				DoctorVersionNotificationAudioSettingActivity.class);
		activity.startActivity(intent);
	}

}
