/*
 * Applies the same rules as the fee watcher to the price field: two decimals at most, a bare point
 * becomes 0., and a leading zero may only be followed by a point.
 */
package com.lanrerex.doctor;

import android.text.Editable;
import android.text.TextWatcher;

// 如果输入的是两位小数则不能再输入
class TWDecimalTextWatcher implements TextWatcher {
	final DoctorVersionMakingTWServicePriceActivity activity;

	TWDecimalTextWatcher(DoctorVersionMakingTWServicePriceActivity activity) {
		this.activity = activity;
	}

	@Override
	public void beforeTextChanged(CharSequence s, int start, int count,
			int after) {
	}

	@Override
	public void onTextChanged(CharSequence s, int start, int before, int count) {
		if (s.toString().contains(".")) {
			// For 8.999 the digits after the point number 5-1-1=3, so the text is cut to 8.99.
			if (s.length() - 1 - s.toString().indexOf(".") > 2) {
				s = s.toString().subSequence(0,
						s.toString().indexOf(".") + 3);
				activity. priceEdit.setText(s);
				activity. priceEdit.setSelection(s.length());
			}
		}
		if (s.toString().trim().substring(0).equals(".")) {
			// Typing . alone gives 0. with the cursor after the point, and the zero check below
			// leaves it as it is.
			s = "0" + s;
			activity. priceEdit.setText(s);
			activity. priceEdit.setSelection(2);
		}

		if (s.toString().startsWith("0") && s.toString().trim().length() > 1) {
			if (!s.toString().substring(1, 2).equals(".")) {
				activity. priceEdit.setText(s.subSequence(0, 1));
				activity. priceEdit.setSelection(1);
				return;
			}
		}
	}

	@Override
	public void afterTextChanged(Editable s) {
	}
}
