package com.lanrerex.doctor;

import com.lanrerex.kkzxysb.api.PatientsDao;
import com.lanrerex.kkzxysb.model.ImageTextConsultDetail;
import com.lanrerex.kkzxysb.model.ResponseEntity;
import com.lanrerex.kkzxysb.util.ToastUtil;

import org.json.JSONArray;
import org.json.JSONException;

class DocChatLoadCallback extends
		com.lanrerex.kkzxysb.api.ApiResponseCallback<ImageTextConsultDetail> {
	final DocChatLoadTask task;

	DocChatLoadCallback(DocChatLoadTask arg1, String arg2, Class arg3) {
		super(arg2, arg3);
		task = arg1;
	}

	/**
	 * Only the first object of the array is parsed and arg3 is unused; an empty array throws
	 * JSONException.
	 */
	protected String extractField(JSONArray arg2, String arg3)
			throws JSONException {
		return arg2.getJSONObject(0).toString();
	}

	public void onEntityReceived(ResponseEntity<ImageTextConsultDetail> arg3) {
		task.activity.hideLoadingDialog();
		if ((arg3 != null) && (arg3.data != null)) {
			task.activity.showConsultState(arg3.data);
			// Cached under messageSelector so the next DocChatLoadTask run finds this detail
			// first.
			PatientsDao.getInstance().saveOrUpdateWhere(
					arg3.data.toTWZXDetail(),
					task.activity.messageSelector);
		}

	}

	public void onError(String arg2) {
		task.activity.hideLoadingDialog();
		ToastUtil.showText(task.activity, arg2);
	}
}
