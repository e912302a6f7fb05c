package com.lanrerex.doctor;

import android.view.View;

/**
 * Click handler that empties the card number field and shows its own clear button.
 */
class ClearBankCardClickListener implements View.OnClickListener {

	final DoctorVersionAddBankCardActivity activity;

	ClearBankCardClickListener(DoctorVersionAddBankCardActivity activity) {
		super();
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.clearCardNumberButton.setVisibility(View.VISIBLE);
		activity.cardNumberEdit.setText("");
	}

}
