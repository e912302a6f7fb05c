/*
 * On click, posts the per-session unit label, which also states the 48-hour span, to the
 * activity's handler4 for display.
 */
package com.lanrerex.doctor;

import android.os.Message;
import android.view.View;

// 点击本次咨询提示信息
class PerSessionHintListener implements View.OnClickListener {
	final DoctorVersionMakingTWServicePriceActivity activity;

	PerSessionHintListener(DoctorVersionMakingTWServicePriceActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		Message msg = new Message();
		msg.obj = " 康币/次(一次48小时)";
		activity.handler4.sendMessage(msg);
	}
}
