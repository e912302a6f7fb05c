/*
 * Completes a KYZT toggle for the item at the activity's position. On success KYZT flips between Y
 * and N, the list is redrawn and saveResult is called; on error the list is redrawn and the
 * message shown.
 */
package com.lanrerex.doctor;

import com.lanrerex.kkzxysb.api.ApiResponseCallback;
import com.lanrerex.kkzxysb.model.ResponseEntity;
import com.lanrerex.kkzxysb.util.ToastUtil;

class ServiceTimeStatusCallback extends ApiResponseCallback<String> {
	final DoctorVersionDHZXServiceTimeListActivity activity;

	ServiceTimeStatusCallback(DoctorVersionDHZXServiceTimeListActivity activity, String apiMethod, Class dataClass) {
		super(apiMethod, dataClass);
		this.activity = activity;
	}

	@Override
	public void onEntityReceived(ResponseEntity<String> entity) {
		activity.hideLoadingDialog();
		// ServiceTimeStatusClickListener sets activity.position before the request, and it must
		// still point to the same item when the reply arrives. A value other than Y or N is left
		// as it is.
		if (activity.serviceTimeItems.get(activity.position).getKYZT().equals("Y")) {
			
			activity.serviceTimeItems.get(activity.position).setKYZT("N");
		} else if (activity.serviceTimeItems.get(activity.position).getKYZT().equals("N")) {
			
			activity.serviceTimeItems.get(activity.position).setKYZT("Y");
		}

		activity.adapter.notifyDataSetChanged();
		activity.saveResult();
		
	}

	@Override
	public void onError(String errorMessage) {
		activity.hideLoadingDialog();
		// On error KYZT is written back with its current value, so the item keeps its state and
		// only the list is redrawn.
		if (activity.serviceTimeItems.get(activity.position).getKYZT().equals("Y")) {
			
			activity.serviceTimeItems.get(activity.position).setKYZT("Y");
		} else if (activity.serviceTimeItems.get(activity.position).getKYZT().equals("N")) {
			
			activity.serviceTimeItems.get(activity.position).setKYZT("N");
		}
		activity.adapter.notifyDataSetChanged();
		ToastUtil.showLongText(activity.activity, errorMessage);
	}

}
