/*
 * Handles the reply to saving a phrase. On success it hides the loading dialog and takes the
 * returned value as the phrase's numeric ID when it parses. It stamps the modification time when
 * operCode is 1, stores the phrase locally, posts an EventPhrase and closes the screen. On error
 * it logs, hides the dialog and shows the error.
 */
package com.lanrerex.doctor;

import android.text.TextUtils;

import com.lanrerex.kkzxysb.api.ApiResponseCallback;
import com.lanrerex.kkzxysb.api.PatientsDao;
import com.lanrerex.kkzxysb.model.ResponseEntity;
import com.lanrerex.kkzxysb.model.event.EventPhrase;
import com.lanrerex.kkzxysb.util.DateUtil;
import com.lanrerex.kkzxysb.util.Logger;
import com.lanrerex.kkzxysb.util.ToastUtil;

import de.greenrobot.event.EventBus;

class SavePhraseCallback extends ApiResponseCallback<String> {

	final DoctorVersionAddPhraseActivity activity;

	SavePhraseCallback(DoctorVersionAddPhraseActivity activity,
			String responseMethod, Class clazz) {
		super(responseMethod, clazz);
		this.activity = activity;
	}

	@Override
	public void onEntityReceived(ResponseEntity<String> response) {

		activity.hideLoadingDialog();

		// 返回值作为常用语ID
		if (response != null && !TextUtils.isEmpty(response.getReturnValue())) {
			try {
				// A value that is not an integer is ignored and the phrase keeps its previous ID:
				// "42" sets ID 42, while "abc" leaves the ID unchanged.
				int id = Integer.valueOf(response.getReturnValue());
				activity.phrase.setID(id);
			} catch (Exception e) {
			}
		}

		switch (activity.operCode) {
		case 1:
			activity.phrase.setXGSJ(DateUtil.getCurrentDateTime());
			break;

		default:
			break;
		}
		// Saves locally (a new phrase is inserted, an edited one updated) and posts the event with
		// the operation code before closing the screen.
		PatientsDao.getInstance().storeRecord(activity.phrase);
		EventBus.getDefault().post(
				new EventPhrase(activity.phrase, activity.operCode));
		activity.finish();
	}

	@Override
	public void onError(String error) {
		Logger.log("查询待回复的咨询问题列表失败");
		activity.hideLoadingDialog();
		ToastUtil.showText(activity, error);
	}
}
