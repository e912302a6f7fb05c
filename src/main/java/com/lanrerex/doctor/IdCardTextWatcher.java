/*
 * Passes each finished edit of the ID-number field, together with the ID clear button, to the
 * activity's toggleClearButton; the other two TextWatcher hooks do nothing.
 */
package com.lanrerex.doctor;

import android.text.Editable;
import android.text.TextWatcher;

/**
 * Shows the ID-number clear button while the ID-number field holds text.
 */
class IdCardTextWatcher implements TextWatcher {

	final DoctorVersionAddBankCardActivity activity;

	IdCardTextWatcher(DoctorVersionAddBankCardActivity activity) {
		this.activity = activity;
	}

	@Override
	public void afterTextChanged(Editable s) {
		activity.toggleClearButton(s, activity.clearIdCardButton);
	}

	@Override
	public void beforeTextChanged(CharSequence s, int start, int count, int after) {
	}

	@Override
	public void onTextChanged(CharSequence s, int start, int before, int count) {
	}
}
