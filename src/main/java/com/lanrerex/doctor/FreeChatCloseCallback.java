/*
 * Handles the server's answer to closing a free chat consultation. Success hides the input bar,
 * stamps the consultation with the current doctor's YSBH and ZXLB N, updates it through ConsultDao
 * and posts it on the EventBus. Failure toasts, calls deleteWtjb, posts the consultation and
 * finishes the activity.
 */
package com.lanrerex.doctor;

import android.view.View;
import com.lanrerex.kkzxysb.api.ConsultDao;
import com.lanrerex.photopick.base.DoctorApp;
import com.lanrerex.kkzxysb.model.ResponseEntity;
import com.lanrerex.kkzxysb.util.ToastUtil;

import org.json.JSONArray;

class FreeChatCloseCallback extends
		com.lanrerex.kkzxysb.api.ApiResponseCallback<String> {
	final DoctorVersionFreeChatActivity activity;

	FreeChatCloseCallback(DoctorVersionFreeChatActivity chatActivity, String apiMethod,
			Class dataClass) {
		super(apiMethod, dataClass);
		activity = chatActivity;
	}

	protected String extractField(JSONArray jsonArray, String method) {
		return jsonArray.toString();
	}

	public void onEntityReceived(ResponseEntity<String> response) {
		activity.hideLoadingDialog();
		activity.inputLayout.setVisibility(View.GONE);

		// If updateWtjb throws, the EventBus post is skipped and the error is only logged.
		try {
			activity.consultation.setYSBH(DoctorApp.getInstance()
					.getDoctorInfo().getYSBH());
			activity.consultation.setZXLB("N");
			ConsultDao.getInstance().updateWtjb(activity.consultation);
			de.greenrobot.event.EventBus.getDefault().post(activity.consultation);
		} catch (com.lidroid.xutils.exception.DbException e) {
			e.printStackTrace();
		}
	}

	public void onError(String errorMsg) {
		activity.hideLoadingDialog();
		ToastUtil.showText(activity, errorMsg);
		try {
			ConsultDao.getInstance().deleteWtjb(activity.consultation);
			de.greenrobot.event.EventBus.getDefault().post(activity.consultation);
		} catch (com.lidroid.xutils.exception.DbException e) {
			e.printStackTrace();
		}
		// This runs even when deleteWtjb throws, because that exception is caught just above.
		activity.finish();
	}
}
