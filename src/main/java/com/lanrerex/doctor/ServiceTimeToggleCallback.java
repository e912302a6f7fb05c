/*
 * Applies the reply to a service-time availability toggle to the row at activity.pendingCount. On
 * success it flips that row's KYZT between Y and N, redraws the list and calls saveResult. On
 * error it hides the dialog, redraws the list and toasts the message.
 */
package com.lanrerex.doctor;

import com.lanrerex.kkzxysb.api.ApiResponseCallback;
import com.lanrerex.kkzxysb.model.ResponseEntity;
import com.lanrerex.kkzxysb.util.ToastUtil;

class ServiceTimeToggleCallback extends ApiResponseCallback<String> {
    final DoctorVersionTWZXServiceTimeListActivity activity;

	ServiceTimeToggleCallback(DoctorVersionTWZXServiceTimeListActivity activity, String apiMethod, Class dataClass) {
		super(apiMethod, dataClass);
        this.activity = activity;
	}

	@Override
	public void onEntityReceived(ResponseEntity<String> entity) {
		activity.hideLoadingDialog();
		
        // pendingCount must still index the toggled row when the reply arrives, because it is read
        // here rather than captured by the callback. Only the exact values Y and N are flipped.
        if(activity.serviceTimeList.get(activity.pendingCount).getKYZT().equals(("Y"))){
        	activity.serviceTimeList.get(activity.pendingCount).setKYZT("N");
        }else if(activity.serviceTimeList.get(activity.pendingCount).getKYZT().equals(("N"))){
        	activity.serviceTimeList.get(activity.pendingCount).setKYZT("Y");
        }
        activity.adapter.notifyDataSetChanged();
        activity.saveResult();
	}

	@Override
	public void onError(String errMsg) {
		activity.hideLoadingDialog();
		if(activity.serviceTimeList.get(activity.pendingCount).getKYZT().equals(("Y"))){
        	activity.serviceTimeList.get(activity.pendingCount).setKYZT("Y");
        }else if(activity.serviceTimeList.get(activity.pendingCount).getKYZT().equals(("N"))){
        	activity.serviceTimeList.get(activity.pendingCount).setKYZT("N");
        }
        activity.adapter.notifyDataSetChanged();
		ToastUtil.showLongText(activity.activity, errMsg);
	}

}
