/*
 * Opens DoctorVersionMakingServiceTimeActivity to edit a tapped service time. It passes the item
 * as data, the current totalCount as sum and modify as requestType.
 */
package com.lanrerex.doctor;

import android.content.Intent;
import android.view.View;

import com.lanrerex.doctor.chat.ServiceTimeItemClickCallback;
import com.lanrerex.kkzxysb.model.ServiceTimeItemNew;

class ServiceTimeEditClickListener implements ServiceTimeItemClickCallback {
	final DoctorVersionDHZXServiceTimeListActivity activity;

	ServiceTimeEditClickListener(DoctorVersionDHZXServiceTimeListActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View view, ServiceTimeItemNew stin) {
		Intent intent1 = new Intent(activity, DoctorVersionMakingServiceTimeActivity.class);

		intent1.putExtra("data", stin);
		intent1.putExtra("sum", activity.totalCount);
		intent1.putExtra("requestType", "modify");
		// Request code 1 lets this activity match the result that comes back from the editor.
		activity.startActivityForResult(intent1, 1);
	}
}
