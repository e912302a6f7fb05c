/*
 * On a long press of a service time item, asks for confirmation in a ConfirmDialog. Only the
 * positive button has a listener, and it receives the pressed position; the negative button has
 * none.
 */
package com.lanrerex.doctor;

import android.view.View;

import com.lanrerex.doctor.chat.ServiceTimeLongClickCallback;
import com.lanrerex.photopick.widgets.ConfirmDialog;

class ServiceTimeDeleteClickListener implements ServiceTimeLongClickCallback {
	final DoctorVersionDHZXServiceTimeListActivity activity;

	ServiceTimeDeleteClickListener(DoctorVersionDHZXServiceTimeListActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onItemLongClick(View view, int position) {
		new ConfirmDialog(activity).setTitle("提示").setMessage("确认删除？")
				.setPositiveButton("是", new ServiceTimeDeleteConfirmListener(this, position)).setNegativeButton("否", null)
				.show();
	}
}
