/*
 * Flips the stored NOTIFICATION_SOUND preference between 1 and -1 on each click and prints the
 * value read back afterwards.
 */
package com.lanrerex.doctor;

import android.view.View;

import com.lanrerex.kkzxysb.util.PreferenceUtils;

class NotificationSoundToggleListener implements View.OnClickListener {
	final DoctorVersionNotificationActivity activity;

	NotificationSoundToggleListener(DoctorVersionNotificationActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View view) {
		// Unlike the other notification toggles, a missing value defaults to 0 here, so the first
		// click stores 1 rather than -1.
		if (1 == (Integer) PreferenceUtils.getValue(
				activity.getApplicationContext(), "NOTIFICATION_SOUND", 0)) {
			PreferenceUtils.putValue(activity.getApplicationContext(),
					"NOTIFICATION_SOUND", -1);
			System.out.println("关闭铃声");
			System.out.println(PreferenceUtils.getValue(
					activity.getApplicationContext(), "NOTIFICATION_SOUND", 0));
		} else {
			PreferenceUtils.putValue(activity.getApplicationContext(),
					"NOTIFICATION_SOUND", 1);
			System.out.println("开启铃声");
			System.out.println(PreferenceUtils.getValue(
					activity.getApplicationContext(), "NOTIFICATION_SOUND", 0));
		}
	}

}
