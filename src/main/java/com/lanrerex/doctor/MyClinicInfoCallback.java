/*
 * Refreshes the doctor's counters after the clinic screen's info request. The reply's ZXCS, TWZXCS
 * and MYD values are copied onto the app's shared doctor record, and the reply is then handed to
 * the screen for display.
 */
package com.lanrerex.doctor;

import com.lanrerex.kkzxysb.api.ApiResponseCallback;
import com.lanrerex.photopick.base.DoctorApp;
import com.lanrerex.kkzxysb.model.ResponseEntity;
import com.lanrerex.kkzxysb.model.YSJBXX;
import com.lanrerex.kkzxysb.util.Logger;

/**
 * 加载医生基本信息
 */
class MyClinicInfoCallback extends ApiResponseCallback<YSJBXX> {
	final DoctorVersionMyClinicActivity activity;

	MyClinicInfoCallback(DoctorVersionMyClinicActivity activity, String resultKey,
						 Class clazz) {
		super(resultKey, clazz);
		this.activity = activity;
	}

	@Override
	public void onEntityReceived(ResponseEntity<YSJBXX> response) {
		if (response != null && response.data != null) {
			DoctorApp.getInstance().getDoctorInfo()
					.setZXCS(response.data.getZXCS());
			DoctorApp.getInstance().getDoctorInfo()
					.setTWZXCS(response.data.getTWZXCS());
			DoctorApp.getInstance().getDoctorInfo().setMYD(response.data.getMYD());
			activity.showStats(response.data);
		}
	}

	@Override
	public void onError(String message) {
		// A failure is only logged, and the screen is not updated.
		Logger.error(message);
	}
}
