/*
 * Handler that copies the code last stored on the receiver into the input field whenever any
 * message arrives, ignoring the message's own fields.
 */
package com.lanrerex.kkzxysb.receiver;

import android.os.Handler;
import android.os.Message;
import android.widget.EditText;

class SmsCodeHandler extends Handler {
	final SmsCodeReceiver receiver;
	private final EditText input;

	SmsCodeHandler(SmsCodeReceiver smsReceiver, EditText input) {
		receiver = smsReceiver;
		this.input = input;
	}

	@Override
	public void handleMessage(Message msg) {
		input.setText(receiver.code);
	}
}
