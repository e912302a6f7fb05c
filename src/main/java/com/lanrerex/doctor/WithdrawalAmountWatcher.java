/*
 * Validates the withdrawal amount as it is typed. Empty input disables submit, resets the rate to
 * 0.00 and shows the bank card row. Otherwise the typed integer updates the rate, and submit is
 * enabled only when 0 < amount ≤ activity.amount; above that limit the hint is shown and the bank
 * card row is hidden.
 */
package com.lanrerex.doctor;

import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;

import com.lanrerex.kkzxysb.util.StringUtils;

class WithdrawalAmountWatcher implements TextWatcher {
    final DoctorVersionWithdrawalActivity activity;

	WithdrawalAmountWatcher(DoctorVersionWithdrawalActivity withdrawalActivity) {
        this.activity = withdrawalActivity;
	}

	@Override
	public void afterTextChanged(Editable s) {
		if ((s == null) || (TextUtils.isEmpty(s.toString()))) {
			activity.submitButton.setClickable(false);
			activity.submitButton.setBackgroundResource(R.drawable.button_gray);
			
			activity.rateText.setText("0.00");
			activity.hintText.setVisibility(View.GONE);
			activity.bankCardLayout.setVisibility(View.VISIBLE);
		} else {
			try {
				int amount = Integer.valueOf(s.toString());
				activity.rateText
						.setText("" + StringUtils.formatDecimal(Integer.valueOf(activity.amountInput.getText().toString()).intValue() * 0.2D));
				if (amount > activity.amount) {
					activity.submitButton.setClickable(false);
					activity.submitButton.setBackgroundResource(R.drawable.button_gray);
					
					activity.hintText.setVisibility(View.VISIBLE);
					activity.bankCardLayout.setVisibility(View.GONE);
				} else {
					activity.hintText.setVisibility(View.GONE);
					activity.bankCardLayout.setVisibility(View.VISIBLE);
					
					if (amount > 0) {
						activity.submitButton.setClickable(true);
						activity.submitButton.setBackgroundResource(R.drawable.button_red);
						
						
					} else {
						activity.submitButton.setClickable(false);
						activity.submitButton.setBackgroundResource(R.drawable.button_gray);
					}
				}
				
				// Leading zeros are stripped by rewriting the text, so 007 becomes 7 with the
				// cursor at the end; setText triggers this watcher again with the new value, while
				// a lone 0 is kept.
				if (s.toString().length() > 1 && s.toString().startsWith("0")) {
					activity.amountInput.setText("" + Integer.valueOf(s.toString()));
					activity.amountInput.setSelection(activity.amountInput.getText().length());
				}
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
	}

	@Override
	public void beforeTextChanged(CharSequence s, int start, int count,
			int after) {
	}

	@Override
	public void onTextChanged(CharSequence s, int start, int before, int count) {
	}
}
