/*
 * Flips the stored NOTIFICATION_DETAIL preference between 1 and -1 on each click. A missing value
 * counts as 1, so the first click stores -1, and each branch prints the value read back with 0 as
 * the default.
 */
package com.lanrerex.doctor;

import android.view.View;

import com.lanrerex.kkzxysb.util.PreferenceUtils;

class NotificationDetailToggleListener implements View.OnClickListener {
	final DoctorVersionNotificationActivity activity;

	NotificationDetailToggleListener(DoctorVersionNotificationActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View view) {
		// Any stored value other than 1, such as -1, switches the preference back to 1.
		if (1 == (Integer) PreferenceUtils.getValue(
				activity.getApplicationContext(), "NOTIFICATION_DETAIL", 1)) {
			PreferenceUtils.putValue(activity.getApplicationContext(),
					"NOTIFICATION_DETAIL", -1);
			System.out.println("关闭详情");
			System.out.println(PreferenceUtils.getValue(
					activity.getApplicationContext(), "NOTIFICATION_DETAIL", 0));
		} else {
			PreferenceUtils.putValue(activity.getApplicationContext(),
					"NOTIFICATION_DETAIL", 1);
			System.out.println("打开详情");
			System.out.println(PreferenceUtils.getValue(
					activity.getApplicationContext(), "NOTIFICATION_DETAIL", 0));

		}

	}

}
