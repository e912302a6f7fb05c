package com.lanrerex.doctor;

import android.view.View;

/**
 * Click handler that empties the id-card field and shows the card-number clear button.
 */
class ClearCardNumberClickListener implements View.OnClickListener {

	final DoctorVersionAddBankCardActivity activity;

	ClearCardNumberClickListener(DoctorVersionAddBankCardActivity activity) {
		super();
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.clearCardNumberButton.setVisibility(View.VISIBLE);
		activity.idCardEdit.setText("");
	}

}
