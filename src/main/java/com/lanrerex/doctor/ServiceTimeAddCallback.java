/*
 * Handles the server reply to adding a service time. On success the new item is appended locally,
 * totalCount is incremented, the list is redrawn and saveResult is called; on error the message
 * appears in a long toast. Both paths dismiss the loading dialog.
 */
package com.lanrerex.doctor;

import com.lanrerex.kkzxysb.api.ApiResponseCallback;
import com.lanrerex.kkzxysb.model.ResponseEntity;
import com.lanrerex.kkzxysb.model.ServiceTimeItemNew;
import com.lanrerex.kkzxysb.util.ToastUtil;

class ServiceTimeAddCallback extends ApiResponseCallback<String> {
	final DoctorVersionDHZXServiceTimeListActivity activity;
	private final ServiceTimeItemNew serviceTimeItem;

	ServiceTimeAddCallback(DoctorVersionDHZXServiceTimeListActivity activity, String apiMethod, Class dataClass,
			ServiceTimeItemNew stin) {
		super(apiMethod, dataClass);
		this.activity = activity;
		this.serviceTimeItem = stin;
	}

	@Override
	public void onEntityReceived(ResponseEntity<String> entity) {
		activity.hideLoadingDialog();
		// The list is updated from the item that was sent; the response entity is not read.
		activity.serviceTimeItems.add(serviceTimeItem);
		activity.totalCount = activity.totalCount + 1;
		activity.adapter.notifyDataSetChanged();

		activity.saveResult();
	}

	@Override
	public void onError(String errorMessage) {
		activity.hideLoadingDialog();
	
		ToastUtil.showLongText(activity.activity, errorMessage);
	}

}
