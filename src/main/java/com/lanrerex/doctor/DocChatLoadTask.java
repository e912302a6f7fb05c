/*
 * Loads the doc chat consultation detail two ways. The background step reads the cached TWZXDetail
 * row matching messageSelector and starts a server request whose DocChatLoadCallback shows and
 * re-saves the fresh detail; onPostExecute shows the cached row's state straight away. The raw
 * AsyncTask overrides only forward to the typed methods, and onPreExecute asks for a loading
 * dialog after 300 ms.
 */
package com.lanrerex.doctor;

import android.os.AsyncTask;
import android.text.TextUtils;

import com.lidroid.xutils.db.sqlite.Selector;
import com.lanrerex.kkzxysb.api.DoctorApi;
import com.lanrerex.kkzxysb.api.HttpClient;
import com.lanrerex.kkzxysb.api.PatientsDao;
import com.lanrerex.kkzxysb.common.ApiUrls;
import com.lanrerex.kkzxysb.model.ImageTextConsultDetail;
import com.lanrerex.kkzxysb.model.TWZXDetail;

class DocChatLoadTask extends AsyncTask {
	final DoctorVersionDocChatActivity activity;

	DocChatLoadTask(DoctorVersionDocChatActivity chatActivity) {
		super();
		activity = chatActivity;
	}

	protected ImageTextConsultDetail loadInBackground(Void... params) {
		ImageTextConsultDetail dt = null;
		TWZXDetail detail = (TWZXDetail) PatientsDao
				.getInstance()
				.findFirst(
						Selector
								.from(TWZXDetail.class).where(activity.messageSelector));
		Integer ddbh = Integer.valueOf(0);
		// If DDBH does not parse as an integer, no request is sent and only the cached row, or
		// null, is returned.
		try {
			ddbh = Integer.valueOf(activity.session.getDDBH());
		} catch (Exception e) {
			activity.hideLoadingDialog();
			return detail == null ? null : detail.toImageTextConsultDetail();
		}
		HttpClient.getWithParams(ApiUrls.apiUrl,
				DoctorApi.getConsultDetail(
						activity.session.getYSBH(),
						ddbh.intValue()),
				new DocChatLoadCallback(this, "ResultList",
						ImageTextConsultDetail.class));
		if (detail != null) {
			dt = detail.toImageTextConsultDetail();
		}

		return dt;
	}

	protected void onLoaded(ImageTextConsultDetail result) {
		super.onPostExecute(result);
		if (result != null) {
			if ((TextUtils.isEmpty(result.getWTZTM()))
					&& (!"01".equals(result.getWTZTM()))
					&& (!"02".equals(result.getWTZTM()))) {
				activity.hideLoadingDialog();
			}
		}

		// This runs even when result is null, so showConsultState has to accept a null detail.
		activity.showConsultState(result);
	}

	protected void onProgress(Integer[] values) {
		super.onProgressUpdate(values);
	}

	protected Object doInBackground(Object[] params) {
		return loadInBackground();
	}

	protected void onPostExecute(Object result) {
		onLoaded((ImageTextConsultDetail) result);
	}

	protected void onPreExecute() {
		super.onPreExecute();
		activity.showLoadingDelayed(300);
	}

	protected void onProgressUpdate(Object[] values) {
		onProgress((Integer[]) values);
	}
}
