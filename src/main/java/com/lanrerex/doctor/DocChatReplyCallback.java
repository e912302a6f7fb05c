/*
 * Handles the server's answer to a doctor reply on the doc chat screen. Success rewrites
 * consultDetail's WTZT, WTZTM and SFHF and saves it into PatientsDao under messageSelector; an
 * error only toasts.
 */
package com.lanrerex.doctor;

import com.lanrerex.kkzxysb.api.PatientsDao;
import com.lanrerex.kkzxysb.model.ResponseEntity;
import com.lanrerex.kkzxysb.util.ToastUtil;

class DocChatReplyCallback extends
		com.lanrerex.kkzxysb.api.ApiResponseCallback<String> {
	final DoctorVersionDocChatActivity activity;

	DocChatReplyCallback(DoctorVersionDocChatActivity chatActivity, String apiMethod,
			Class dataClass) {
		super(apiMethod, dataClass);
		activity = chatActivity;
	}

	public void onEntityReceived(ResponseEntity<String> response) {
		activity.hideLoadingDialog();
		// The response body is ignored and the values are fixed, so success always leaves WTZTM at
		// 02.
		activity.consultDetail.setWTZT("已回复");
		activity.consultDetail.setWTZTM("02");
		activity.consultDetail.setSFHF("1");
		PatientsDao.getInstance().saveOrUpdateWhere(
				activity.consultDetail.toTWZXDetail(),
				activity.messageSelector);
	}

	public void onError(String errorMessage) {
		activity.hideLoadingDialog();
		ToastUtil.showText(activity, errorMessage);
	}
}
