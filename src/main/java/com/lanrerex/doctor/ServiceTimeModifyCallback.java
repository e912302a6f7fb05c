/*
 * Applies a confirmed service time edit to the local list. When the server replies, each item
 * whose FZBH matches the edited one gets its DAYS, KSSJ and JCSJ copied over, then the list is
 * redrawn and saveResult is called. An error only hides the dialog and shows the message.
 */
package com.lanrerex.doctor;

import com.lanrerex.kkzxysb.api.ApiResponseCallback;
import com.lanrerex.kkzxysb.model.ResponseEntity;
import com.lanrerex.kkzxysb.model.ServiceTimeItemNew;
import com.lanrerex.kkzxysb.util.ToastUtil;

class ServiceTimeModifyCallback extends ApiResponseCallback<String> {
	final DoctorVersionDHZXServiceTimeListActivity activity;
	private final ServiceTimeItemNew serviceTimeItem;

	ServiceTimeModifyCallback(DoctorVersionDHZXServiceTimeListActivity activity, String apiMethod, Class dataClass,
			ServiceTimeItemNew stin) {
		super(apiMethod, dataClass);
		this.activity = activity;
		this.serviceTimeItem = stin;
	}

	@Override
	public void onEntityReceived(ResponseEntity<String> entity) {
		activity.hideLoadingDialog();
		// The loop does not stop at the first match, so every item sharing that FZBH is updated.
		// An unmatched FZBH changes nothing, but the list is still saved.
		for (int index = 0; index < activity.serviceTimeItems.size(); index++) {
			if (activity.serviceTimeItems.get(index).getFZBH() == serviceTimeItem.getFZBH()) {
				activity.serviceTimeItems.get(index).setDAYS(serviceTimeItem.getDAYS());
				activity.serviceTimeItems.get(index).setKSSJ(serviceTimeItem.getKSSJ());
				activity.serviceTimeItems.get(index).setJCSJ(serviceTimeItem.getJCSJ());
			}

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
