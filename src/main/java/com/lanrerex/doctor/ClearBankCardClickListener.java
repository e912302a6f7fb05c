package com.lanrerex.doctor;

import android.view.View;

/**
 * Click handler that empties the card number field and shows the id-card clear button.
 */
class ClearBankCardClickListener implements View.OnClickListener {

	final DoctorVersionAddBankCardActivity activity;

	ClearBankCardClickListener(DoctorVersionAddBankCardActivity activity) {
		super();
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.clearIdCardButton.setVisibility(View.VISIBLE);
		activity.cardNumberEdit.setText("");
	}

}
