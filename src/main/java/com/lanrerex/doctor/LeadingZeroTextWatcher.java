/*
 * Stops the charge field from holding a leading zero followed by another digit, while 0 alone and
 * decimals such as 0.5 are left alone.
 */
package com.lanrerex.doctor;

import android.text.Editable;
import android.text.TextWatcher;

class LeadingZeroTextWatcher implements TextWatcher {
	final DoctorVersionMakingServicePriceActivity activity;

	LeadingZeroTextWatcher(DoctorVersionMakingServicePriceActivity activity) {
		this.activity = activity;
	}

	@Override
	public void beforeTextChanged(CharSequence s, int start, int count, int after) {
	}

	@Override
	public void onTextChanged(CharSequence s, int start, int before, int count) {

		if (s.toString().startsWith("0") && s.toString().trim().length() > 1) {
			// For 07 the second character is 7, so the text is cut to its first character, 0. The
			// typed digit is dropped, not kept.
			if (!s.toString().substring(1, 2).equals(".")) {
				activity. chargeEdit.setText(s.subSequence(0, 1));
				activity. chargeEdit.setSelection(1);
				return;
			}
		}
	}

	@Override
	public void afterTextChanged(Editable s) {
	}
}
