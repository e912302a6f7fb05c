/*
 * On click, posts the per-month unit label as the object of a new Message to the activity's
 * handler4, so the handler, not the click, updates the screen.
 */
package com.lanrerex.doctor;

import android.os.Message;
import android.view.View;

// 点击本月提示信息
class PerMonthHintListener implements View.OnClickListener {
	final DoctorVersionMakingTWServicePriceActivity activity;

	PerMonthHintListener(DoctorVersionMakingTWServicePriceActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		Message msg = new Message();
		msg.obj = " 康币/月";
		activity.handler4.sendMessage(msg);
	}
}
