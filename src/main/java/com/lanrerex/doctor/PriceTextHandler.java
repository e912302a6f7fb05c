/*
 * Writes msg.obj as text into the activity's unitText. A message without an obj would fail on
 * toString.
 */
package com.lanrerex.doctor;

import android.os.Handler;
import android.os.Message;

// 接收文本
class PriceTextHandler extends Handler {
	final DoctorVersionMakingTWServicePriceActivity activity;

	PriceTextHandler(DoctorVersionMakingTWServicePriceActivity activity) {
		this.activity = activity;
	}

	@Override
	public void handleMessage(Message msg) {
		activity. unitText.setText(msg.obj.toString());
	}
}
