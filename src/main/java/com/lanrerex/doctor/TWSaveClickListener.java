/*
 * Stores the chosen billing type and the price into twServiceItem and returns it to the caller
 * with RESULT_OK under the data extra.
 */
package com.lanrerex.doctor;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

// 保存
class TWSaveClickListener implements View.OnClickListener {
	final DoctorVersionMakingTWServicePriceActivity activity;

	TWSaveClickListener(DoctorVersionMakingTWServicePriceActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		// The radios map to T for per session, M for monthly and W for weekly. With none checked,
		// the previous TWLX stays.
		if (activity. perSessionRadio.isChecked()) {
			activity. twServiceItem.setTWLX("T");
		} else if (activity. monthlyRadio.isChecked()) {
			activity. twServiceItem.setTWLX("M");
		} else if (activity. weeklyRadio.isChecked()) {
			activity. twServiceItem.setTWLX("W");
		}
		activity. twServiceItem.setTWZXFY(activity. priceEdit.getText()
				.toString());

		Intent intent = new Intent();
		intent.putExtra("data", activity. twServiceItem);
		activity.setResult(Activity.RESULT_OK, intent);
		activity.finish();
	}
}
