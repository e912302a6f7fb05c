/*
 * Reads incoming SMS broadcasts, pulls a five-digit code out of each message body and posts it to
 * a handler that writes it into the given EditText. The handler is built in the constructor, so
 * the receiver must be created on a thread with a Looper. The text field is then updated on that
 * thread rather than inside onReceive.
 */
package com.lanrerex.kkzxysb.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Handler;
import android.telephony.SmsMessage;
import android.text.TextUtils;
import android.util.Log;
import android.widget.EditText;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class SmsCodeReceiver extends BroadcastReceiver {
	
	String code;

	private Handler handler;

	/**
	 * Matches exactly five digits that do not touch other digits: "code 12345." yields 12345,
	 * while "123456" yields nothing.
	 */
	private String codePattern = "(?<!\\d)\\d{5}(?!\\d)";

	public SmsCodeReceiver(EditText codeEditText) {
		handler = new SmsCodeHandler(this, codeEditText);
	}

	private String extractCode(String text) {
		String codeStr = "";
		if (TextUtils.isEmpty(text)) {
			return codeStr;
		}

		Pattern pattern = Pattern.compile(codePattern);
		Matcher matcher = pattern.matcher(text);
		if (matcher.find()) {
			codeStr = matcher.group();
		} else {
			codeStr = "";
		}
		return codeStr;
	}

	public IntentFilter createIntentFilter() {
		IntentFilter filter = new IntentFilter();
		filter.addAction("android.provider.Telephony.SMS_RECEIVED");
		// Integer.MAX_VALUE places this receiver ahead of lower-priority ones for the ordered SMS
		// broadcast.
		filter.setPriority(Integer.MAX_VALUE);
		return filter;
	}

	@Override
	public void onReceive(Context context, Intent intent) {
		if (intent.getExtras() != null) {
			if (intent.getExtras().get("pdus") != null) {
				Object[] pdus = (Object[]) intent.getExtras().get("pdus");
				for (Object pdu : pdus) {
					byte[] pduByte = (byte[]) pdu;
					SmsMessage sms = SmsMessage.createFromPdu(pduByte);
					String message = sms.getMessageBody();
					// The body may carry the verification code, so only its length is logged
					Log.d("logo", "message     length " + (message == null ? 0 : message.length()));
					String from = sms.getOriginatingAddress();
					Log.d("logo", "from     " + from);
					if (!TextUtils.isEmpty(from)) {
						String codePattern = extractCode(message);
						if (!TextUtils.isEmpty(codePattern)) {
							// SmsCodeHandler reads this shared field. When several PDUs match,
							// each one overwrites it and posts another message.
							code = codePattern;
							handler.sendEmptyMessage(1);
						}
					}
				}
			}
		}
	}
}
