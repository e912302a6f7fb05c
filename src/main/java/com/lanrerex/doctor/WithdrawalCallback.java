/*
 * Handles the reply to a withdrawal submit. Success toasts the server's return message, or a
 * default success text when that is empty, then closes the activity. Error toasts the error
 * message or a default failure text, logs and hides the dialog; both paths do nothing once the
 * activity is destroyed.
 */
package com.lanrerex.doctor;

import android.text.TextUtils;

import com.lanrerex.kkzxysb.api.ApiResponseCallback;
import com.lanrerex.kkzxysb.model.ResponseEntity;
import com.lanrerex.kkzxysb.util.Logger;
import com.lanrerex.kkzxysb.util.ToastUtil;

import org.json.JSONArray;

class WithdrawalCallback extends ApiResponseCallback<String> {
    final DoctorVersionWithdrawalActivity activity;

	WithdrawalCallback(DoctorVersionWithdrawalActivity activity2, String apiMethod, Class dataClass) {
		super(apiMethod, dataClass);
	  this.activity = activity2;
	}
	
	@Override
	protected String extractField(JSONArray jsonArray, String method)
	{
		return jsonArray.toString();
	}
	
	@Override
	public void onEntityReceived(ResponseEntity<String> response) {
		if (!activity.destroyed) {
			activity.hideLoadingDialog();
			if (TextUtils.isEmpty(response.getReturnMsg()))
				ToastUtil.showLongText(activity, "提现成功");
			else {
				ToastUtil.showLongText(activity, response.getReturnMsg());
			}
			activity.finish();
		}
	}
	
	@Override
	public void onError(String errorMsg)
	{
		if (!activity.destroyed) {
			if (TextUtils.isEmpty(errorMsg))
				ToastUtil.showLongText(activity, "提现失败");
			else {
				ToastUtil.showLongText(activity, errorMsg);
			}
			Logger.error("查询总账失败");
			activity.hideLoadingDialog();
		}
	}
}
