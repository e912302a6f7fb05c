package com.lanrerex.doctor;

import android.view.View;

/**
 * Click handler that empties the id-card field and shows its own clear button.
 */
class ClearCardNumberClickListener implements View.OnClickListener {

	final DoctorVersionAddBankCardActivity activity;

	ClearCardNumberClickListener(DoctorVersionAddBankCardActivity activity) {
		super();
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.clearIdCardButton.setVisibility(View.VISIBLE);
		activity.idCardEdit.setText("");
	}

}
