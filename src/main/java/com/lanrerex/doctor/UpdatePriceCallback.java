/*
 * Completes a price update. On success it writes the requested minutes, price and overtime fee
 * into the doctor info and saves it, then copies the fields of the callback's time item into the
 * activity's time item. It shows those values in priceText and sets RESULT_OK with that item as
 * the data extra; on error it hides the dialog and toasts.
 */
package com.lanrerex.doctor;

import android.app.Activity;
import android.content.Intent;

import com.lanrerex.kkzxysb.api.ApiResponseCallback;
import com.lanrerex.kkzxysb.model.DHServiceTimeItem;
import com.lanrerex.kkzxysb.model.ResponseEntity;
import com.lanrerex.kkzxysb.util.Logger;
import com.lanrerex.kkzxysb.util.ToastUtil;

class UpdatePriceCallback extends ApiResponseCallback<String> {
    final DoctorVersionTelephoneCounselingActivity activity;
	private final DHServiceTimeItem timeItem;
	private final double overtimeFee;
	private final double price;
	private final int serviceMinutes;

	UpdatePriceCallback(DoctorVersionTelephoneCounselingActivity activity, String apiMethod, Class dataClass,
			int serviceMinutes, double price, double overtimeFee, DHServiceTimeItem timeItem) {
		super(apiMethod, dataClass);
        this.activity = activity;
		this.serviceMinutes = serviceMinutes;
		this.price = price;
		this.overtimeFee = overtimeFee;
		this.timeItem = timeItem;
	}

	@Override
	public void onEntityReceived(ResponseEntity<String> entity) {
		activity.hideLoadingDialog();
		Logger.info("价格修改成功");
		// The doctor info takes the constructor arguments, while activity.timeItem takes the
		// values of the passed timeItem, so callers must keep the two consistent or the saved info
		// and the displayed text will differ.
		activity.doctorInfo.setQBZXBKSC(this.serviceMinutes);
		activity.doctorInfo.setQBZXJE(this.price);
		activity.doctorInfo.setSFBZ(this.overtimeFee);
		activity.getDoctorApp().saveDoctorInfo(activity.doctorInfo);
		
		activity.timeItem.setQBZXJE(this.timeItem.getQBZXJE());
		activity.timeItem.setSFBZ(this.timeItem.getSFBZ());
		activity.timeItem.setQBZXBKSC(this.timeItem.getQBZXBKSC());
		// The values are inserted with %s, so each appears in its toString form.
		activity.priceText.setText(String.format("%s 康币/ %s 分钟, 超时( %s 康币 / 分钟)", activity.timeItem.getQBZXJE(), activity.timeItem.getQBZXBKSC(), activity.timeItem.getSFBZ()));
		
		Intent intent = new Intent();
		intent.putExtra("data", activity.timeItem);
		// The result is set without calling finish, so it is delivered only when the activity
		// later closes.
		activity.setResult(Activity.RESULT_OK, intent);
	}

	@Override
	public void onError(String errMsg) {
		activity.hideLoadingDialog();
		ToastUtil.showLongText(activity.activity, errMsg);
	}

}
