/*
 * Broadcast receiver for intents with the MESSAGE_RECEIVED action string. It builds a text from
 * the message extra and, when it is not blank, the extras extra, one per line, and passes that
 * text to the activity's logWithClassName.
 */
package com.lanrerex.doctor;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.lanrerex.kkzxysb.util.StringUtils;

public class PushMessageReceiver extends BroadcastReceiver {

	final DoctorInitActivity activity;

	public PushMessageReceiver(DoctorInitActivity activity) {
		super();
		this.activity = activity;
	}

	@Override
	public void onReceive(Context context, Intent intent) {
		if ("com.example.jpushdemo.MESSAGE_RECEIVED_ACTION".equals(intent.getAction())) {
			String messge = intent.getStringExtra("message");
			String extras = intent.getStringExtra("extras");
			StringBuilder showMsg = new StringBuilder();
			showMsg.append("message : " + messge + "\n");
			if (!StringUtils.isBlank(extras)) {
				showMsg.append("extras : " + extras
						+ "\n");
			}
			activity.logWithClassName(showMsg.toString());
		}
	}
}
