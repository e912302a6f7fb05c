/*
 * Checks the three price fields and hands the edited serviceTimeItem back to the calling screen.
 * Any empty field shows the same toast and stops the save. Otherwise the fee, booking duration and
 * charge texts are copied into the item, returned under the data extra with RESULT_OK, and the
 * screen closes.
 */
package com.lanrerex.doctor;

import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.Toast;

// 点击保存定价按钮
class SavePriceClickListener implements View.OnClickListener {
	final DoctorVersionMakingServicePriceActivity activity;

	SavePriceClickListener(DoctorVersionMakingServicePriceActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
        // Only emptiness is checked here; the shape of the numbers is left to the text watchers
        // that edit these fields.
        if (TextUtils.isEmpty(activity. feeEdit.getText())) {
            Toast.makeText(activity.activity, "选择数据格式不正确", Toast.LENGTH_SHORT).show();
        } else if (TextUtils.isEmpty(activity. bookingDurationEdit.getText())) {
            Toast.makeText(activity.activity, "选择数据格式不正确", Toast.LENGTH_SHORT).show();
        } else if (TextUtils.isEmpty(activity. chargeEdit.getText())) {
            Toast.makeText(activity.activity, "选择数据格式不正确", Toast.LENGTH_SHORT).show();
        } else {
            activity.serviceTimeItem.setQBZXJE(activity. feeEdit.getText().toString());
            activity.serviceTimeItem.setQBZXBKSC(activity. bookingDurationEdit.getText().toString());
            activity.serviceTimeItem.setSFBZ(activity. chargeEdit.getText().toString());
            Intent intent = new Intent();
            intent.putExtra("data", activity.serviceTimeItem);
            // setResult comes before finish so that the caller receives the item.
            activity.setResult(Activity.RESULT_OK, intent);
            activity.finish();
        }
	}
}
