/*
 * Keeps the booking duration field free of leading zeros before a digit and of a lone zero.
 */
package com.lanrerex.doctor;

import android.text.Editable;
import android.text.TextWatcher;

class ZeroGuardTextWatcher implements TextWatcher {
	final DoctorVersionMakingServicePriceActivity activity;

	ZeroGuardTextWatcher(DoctorVersionMakingServicePriceActivity activity) {
		this.activity = activity;
	}

	@Override
	public void beforeTextChanged(CharSequence s, int start, int count, int after) {
	}

	@Override
	public void onTextChanged(CharSequence s, int start, int before, int count) {

		if (s.toString().startsWith("0") && s.toString().trim().length() > 1) {
			if (!s.toString().substring(1, 2).equals(".")) {
				// For 05 the text becomes 0. That setText runs the watchers again, and
				// afterTextChanged then turns the 0 into 1.
				activity. bookingDurationEdit.setText(s.subSequence(0, 1));
				activity. bookingDurationEdit.setSelection(1);
				return;
			}
		}
	}

	@Override
	public void afterTextChanged(Editable s) {
		// Only the exact text 0 is replaced; values such as 10 or 0.5 pass unchanged.
		if(s != null && "0".equals(s.toString())){
			activity. bookingDurationEdit.setText("1");
			activity. bookingDurationEdit.setSelection(activity. bookingDurationEdit.getText().length());
		}

	}
}
