/*
 * On click, posts the per-week unit label as the object of a new Message to the activity's
 * handler4, which updates the screen.
 */
package com.lanrerex.doctor;

import android.os.Message;
import android.view.View;

// 点击本周提示信息
class PerWeekHintListener implements View.OnClickListener {
	final DoctorVersionMakingTWServicePriceActivity activity;

	PerWeekHintListener(DoctorVersionMakingTWServicePriceActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		Message msg = new Message();
		msg.obj = " 康币/周";
		activity.handler4.sendMessage(msg);
	}
}
