/*
 * Completes a service-state request. On success it stores the name of the requested YN status in
 * the doctor's SFTGZXFW field and saves the doctor info. On error it inverts the checkbox, hides
 * the dialog and toasts the message.
 */
package com.lanrerex.doctor;

import com.lanrerex.kkzxysb.api.ApiResponseCallback;
import com.lanrerex.kkzxysb.enums.YN;
import com.lanrerex.kkzxysb.model.ResponseEntity;
import com.lanrerex.kkzxysb.util.ToastUtil;

class SetServiceCallback extends ApiResponseCallback<String> {
    final DoctorVersionTelephoneCounselingActivity activity;
	private final YN status;

	SetServiceCallback(DoctorVersionTelephoneCounselingActivity activity, String apiMethod, Class dataClass, YN status) {
		super(apiMethod, dataClass);
        this.activity = activity;
		
		this.status = status;
	}

	@Override
	public void onEntityReceived(ResponseEntity<String> entity) {
		activity.hideLoadingDialog();
		
    	activity.doctorInfo.setSFTGZXFW(status.name());
    	activity.getDoctorApp().saveDoctorInfo(activity.doctorInfo);
	}

	@Override
	public void onError(String errMsg) {
		// The checkbox is flipped back from the state it shows, while the doctor info stays
		// unchanged.
		activity.stateCheckBox.setChecked(!activity.stateCheckBox.isChecked());
		activity.hideLoadingDialog();
		ToastUtil.showLongText(activity.activity, errMsg);
	}

}
