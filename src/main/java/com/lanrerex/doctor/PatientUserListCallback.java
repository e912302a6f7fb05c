/*
 * Handles the server's USERLIST reply for a PatientLoadTask. It stores the JB_Message list as the
 * activity's patients, clears refresh_jb_messages and starts a non-local load that shows and saves
 * them. On error it only refreshes the list with what is already there.
 */
package com.lanrerex.doctor;

import com.lanrerex.kkzxysb.api.ApiResponseCallback;
import com.lanrerex.kkzxysb.model.ResponseEntity;
import com.lanrerex.kkzxysb.model.USERLIST;
import com.lanrerex.kkzxysb.util.PreferenceUtils;

class PatientUserListCallback extends ApiResponseCallback<USERLIST> {
	final PatientLoadTask loader;

	PatientUserListCallback(PatientLoadTask loader, String apiMethod,
			Class dataClass) {
		super(apiMethod, dataClass);
		this.loader = loader;
	}

	@Override
	public void onEntityReceived(ResponseEntity<USERLIST> r) {
		loader.activity.patients = r.data.getJB_Message();
		System.out.println(r.data);
		PreferenceUtils.putValue(loader.activity.getApplicationContext(),
				"refresh_jb_messages", false);// 每次调用完网络后，将此值设为false

		new PatientLoadTask(loader.activity, false).execute();
	}

	@Override
	public void onError(String message) {
		loader.activity.refreshPatientList();
	}

}
