/*
 * Flips the NOTIFICATION_TYPE preference between 1 and -1 on each click. A missing value counts as
 * 1, so the first click stores -1.
 */
package com.lanrerex.doctor;

import android.view.View;

import com.lanrerex.kkzxysb.util.PreferenceUtils;

class NotificationTypeToggleListener implements View.OnClickListener {
	final DoctorVersionNotificationActivity activity;

	NotificationTypeToggleListener(DoctorVersionNotificationActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View view) {
		if (1 == (Integer) PreferenceUtils.getValue(
				activity.getApplicationContext(), "NOTIFICATION_TYPE", 1)) {
			PreferenceUtils.putValue(activity.getApplicationContext(),
					"NOTIFICATION_TYPE", -1);
			System.out.println("关闭接收");
		} else {
			PreferenceUtils.putValue(activity.getApplicationContext(),
					"NOTIFICATION_TYPE", 1);
			System.out.println("打开接收");
			// Only the switch back to 1 prints the stored value for checking.
			System.out.println(PreferenceUtils.getValue(
					activity.getApplicationContext(), "NOTIFICATION_TYPE", 0));
		}
	}

}
