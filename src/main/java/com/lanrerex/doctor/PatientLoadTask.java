/*
 * Background task that fills the patients screen's list. In local mode it reads the current
 * doctor's JB_Message rows from the local database and uses them only when they are fresh.
 * Otherwise it shows any cached rows and asks the server for the list, and the callback starts a
 * second task in non-local mode. That second run refreshes the adapter and saves the downloaded
 * patients, replacing this doctor's rows in the database.
 */
package com.lanrerex.doctor;

import android.os.AsyncTask;
import android.util.Log;

import com.lidroid.xutils.db.sqlite.Selector;
import com.lidroid.xutils.db.sqlite.WhereBuilder;
import com.lanrerex.kkzxysb.api.HttpClient;
import com.lanrerex.kkzxysb.api.DoctorApi;
import com.lanrerex.kkzxysb.api.PatientsDao;
import com.lanrerex.kkzxysb.model.JB_Message;
import com.lanrerex.kkzxysb.model.USERLIST;
import com.lanrerex.kkzxysb.util.DateUtil;
import com.lanrerex.kkzxysb.util.PreferenceUtils;

import java.util.List;

class PatientLoadTask extends AsyncTask<Void, Integer, Integer> {

	final DoctorVersionPatientsActivity activity;
	/**
	 * When true, the database is read first. When false, patients were already set from the
	 * network and must be saved.
	 */
	boolean loadLocal;

	public PatientLoadTask(DoctorVersionPatientsActivity activity,
			boolean loadLocal) {
		super();
		this.activity = activity;
		this.loadLocal = loadLocal;
	}

	protected Integer loadPatients(Void... params) {
		if (loadLocal) {
			// 查询当前医生(YSBH)对应的本地JB_Message
			List<JB_Message> contacts = PatientsDao.getInstance().findList(
					Selector.from(JB_Message.class)
							.where("YSBH", "=",
									activity.getDoctorApp().getDoctorInfo().getYSBH()));

			// local data is used only if present, not flagged for refresh and loaded today
			if (contacts != null
					&& contacts.size() > 0
					&& !(Boolean) PreferenceUtils.getValue(
							activity.getApplicationContext(),
							"refresh_jb_messages", true)
					&& DateUtil.getCurrentDate().equals(
							PreferenceUtils
									.getValue(
											activity.getApplicationContext(),
											"refresh_jb_last_time",
											""))) {
				Log.d("DoctorVersionPatientsActivity", "读取本地数据库,JB_Message表格："
						+ "获取到" + contacts.size() + "条数据");
				activity.patients = contacts;
			} else {
				// A stale or flagged cache is still shown at once while the network request runs.
				if (contacts != null && contacts.size() > 0) {
					activity.patients = contacts;
					activity.updateAdapterData();
					publishProgress(0);
				}
				Log.d("DoctorVersionPatientsActivity", "本地数据未获取到医生对应患者信息JB_Message,"
						+ "发送网络请求GetDorcorDownUser");
				// The date is stored before the request. Once the callback clears
				// refresh_jb_messages, later local loads on the same day trust the cache.
				PreferenceUtils.putValue(activity.getApplicationContext(),
						"refresh_jb_last_time", DateUtil.getCurrentDate());
				HttpClient.get(
						DoctorApi.getDownUsers(activity.getDoctorApp().getDoctorInfo()
								.getYSBH()), new PatientUserListCallback(this,
								"USERLIST", USERLIST.class));

				// Returning here leaves the rest to PatientUserListCallback.
				return null;
			}
		}
		// Reached either with a fresh local cache or after a download; progress 1 refreshes the
		// list on the UI thread.
		activity.updateAdapterData();
		publishProgress(1);

		// Only downloaded data is saved, replacing all rows with this doctor's YSBH.
		if (!loadLocal && activity.patients != null
				&& activity.patients.size() > 0) {
			Log.d("DoctorVersionPatientsActivity",
					"网络获取数据存储到本地数据库,JB_Message表格："
							+ activity.patients.size() + "条数据");
			PatientsDao.getInstance().replaceWhere(
					JB_Message.class,
					WhereBuilder.b("YSBH", "=", activity.getDoctorApp().getDoctorInfo().getYSBH()),
					activity.patients);
		}
		return null;
	}

	@Override
	protected void onPreExecute() {

	}

	protected void updateProgress(Integer... values) {
		// Both progress codes refresh the patient list in the same way.
		switch (values[0]) {
		case 0:
			activity.refreshPatientList();
			break;
		case 1:
			activity.refreshPatientList();
			break;
		default:
			break;
		}
	}

	protected void onLoaded(Integer result) {
	}

	@Override
	protected Integer doInBackground(Void... params) {
		// The AsyncTask callbacks delegate to loadPatients, updateProgress and onLoaded.
		return loadPatients(params);
	}

	@Override
	protected void onProgressUpdate(Integer... values) {
		updateProgress(values);
	}

	@Override
	protected void onPostExecute(Integer result) {
		onLoaded(result);
	}

}
