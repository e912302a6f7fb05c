/*
 * Receives the server's consultation detail for the request started by DocChatLoadTask. It hides
 * the loading dialog, shows the detail's state and stores it in PatientsDao under the activity's
 * messageSelector, the same selector the task reads its cached row with. Errors hide the dialog
 * and toast the message.
 */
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

	DocChatLoadCallback(DocChatLoadTask loadTask, String apiMethod, Class dataClass) {
		super(apiMethod, dataClass);
		task = loadTask;
	}

	/**
	 * Only the first object of the array is parsed and the method name is unused; an empty array
	 * throws JSONException.
	 */
	protected String extractField(JSONArray jsonArray, String method)
			throws JSONException {
		return jsonArray.getJSONObject(0).toString();
	}

	public void onEntityReceived(ResponseEntity<ImageTextConsultDetail> response) {
		task.activity.hideLoadingDialog();
		// A null response or null data only hides the dialog, so the screen keeps the state the
		// cached row set.
		if ((response != null) && (response.data != null)) {
			task.activity.showConsultState(response.data);
			PatientsDao.getInstance().saveOrUpdateWhere(
					response.data.toTWZXDetail(),
					task.activity.messageSelector);
		}

	}

	public void onError(String errorMessage) {
		task.activity.hideLoadingDialog();
		ToastUtil.showText(task.activity, errorMessage);
	}
}
