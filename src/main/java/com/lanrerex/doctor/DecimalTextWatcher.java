/*
 * Keeps the fee field in a decimal form: at most two digits after the point, a bare point becomes
 * 0., and a leading zero may only be followed by a point.
 */
package com.lanrerex.doctor;

import android.text.Editable;
import android.text.TextWatcher;

// 如果输入的是两位小数则不能再输入
class DecimalTextWatcher implements TextWatcher {
	final DoctorVersionMakingServicePriceActivity activity;

	DecimalTextWatcher(DoctorVersionMakingServicePriceActivity activity) {
		this.activity = activity;
	}

	@Override
	public void beforeTextChanged(CharSequence s, int start, int count, int after) {
	}

	@Override
	public void onTextChanged(CharSequence s, int start, int before,
			int count) {
		if (s.toString().contains(".")) {
			// The digits after the point are the length minus one minus the point's index. For
			// 12.345 that is 6-1-2=3, so the text is cut to 12.34 and the cursor goes to its end.
			if (s.length() - 1 - s.toString().indexOf(".") > 2) {
				s = s.toString().subSequence(0,
						s.toString().indexOf(".") + 3);
				activity. feeEdit.setText(s);
				activity. feeEdit.setSelection(s.length());
			}
		}
		if (s.toString().trim().substring(0).equals(".")) {
			s = "0" + s;
			activity. feeEdit.setText(s);
			activity. feeEdit.setSelection(2);
		}

		// After . has been turned into 0., this check sees 0 followed by . and leaves it alone.
		if (s.toString().startsWith("0")
				&& s.toString().trim().length() > 1) {
			if (!s.toString().substring(1, 2).equals(".")) {
				activity. feeEdit.setText(s.subSequence(0, 1));
				activity. feeEdit.setSelection(1);
				return;
			}
		}
	}

	@Override
	public void afterTextChanged(Editable s) {
	}
}
