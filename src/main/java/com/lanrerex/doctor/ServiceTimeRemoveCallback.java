/*
 * Removes the service time at the stored position once the server confirms deletion, then redraws
 * and saves the list. Errors show the server message in a long toast.
 */
package com.lanrerex.doctor;

import com.lanrerex.kkzxysb.api.ApiResponseCallback;
import com.lanrerex.kkzxysb.model.ResponseEntity;
import com.lanrerex.kkzxysb.util.ToastUtil;

class ServiceTimeRemoveCallback extends ApiResponseCallback<String> {
	final DoctorVersionDHZXServiceTimeListActivity activity;
	private final int position;

	ServiceTimeRemoveCallback(DoctorVersionDHZXServiceTimeListActivity activity, String apiMethod, Class dataClass,
			int i1) {
		super(apiMethod, dataClass);
		this.activity = activity;
		this.position = i1;
	}

	@Override
	public void onEntityReceived(ResponseEntity<String> entity) {
		activity.hideLoadingDialog();
		try {
			// remove(int) removes by index. An out-of-range position throws here; the exception is
			// swallowed and the unchanged list is still saved.
			activity.serviceTimeItems.remove(position);
		} catch (Exception e) {
			// Do nothing...
		}

		activity.adapter.notifyDataSetChanged();

		activity.saveResult();
	}

	@Override
	public void onError(String errorMessage) {
		activity.hideLoadingDialog();
		ToastUtil.showLongText(activity.activity, errorMessage);
	}

}
