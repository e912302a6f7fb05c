/*
 * Flips the NOTIFICATION_VIBRATE preference between 1 and -1 on each click, reading a missing
 * value as 1, and prints the value read back after each change.
 */
package com.lanrerex.doctor;

import android.view.View;

import com.lanrerex.kkzxysb.util.PreferenceUtils;

class NotificationVibrateToggleListener implements View.OnClickListener {
	final DoctorVersionNotificationActivity activity;

	NotificationVibrateToggleListener(
			DoctorVersionNotificationActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View view) {
		// Any value other than 1, including -1, takes the else branch, which stores 1.
		if (1 == (Integer) PreferenceUtils.getValue(
				activity.getApplicationContext(), "NOTIFICATION_VIBRATE", 1)) {
			PreferenceUtils.putValue(activity.getApplicationContext(),
					"NOTIFICATION_VIBRATE", -1);
			System.out.println("关闭震动");
			System.out.println(PreferenceUtils.getValue(
					activity.getApplicationContext(), "NOTIFICATION_VIBRATE", 0));
		} else {
			PreferenceUtils.putValue(activity.getApplicationContext(),
					"NOTIFICATION_VIBRATE", 1);
			System.out.println("开启震动");
			System.out.println(PreferenceUtils.getValue(
					activity.getApplicationContext(), "NOTIFICATION_VIBRATE", 0));
		}
	}

}
