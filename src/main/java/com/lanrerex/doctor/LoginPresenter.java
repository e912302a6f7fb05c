/*
 * Logs in again with the saved credentials. When the login name and password are both stored, it
 * sends a login request and LoginInfoCallback handles the YSJBXX reply; otherwise it goes straight
 * to the next screen.
 */
package com.lanrerex.doctor;

import com.lanrerex.kkzxysb.api.DoctorApi;
import com.lanrerex.kkzxysb.api.HttpClient;
import com.lanrerex.kkzxysb.model.LoginParams;
import com.lanrerex.kkzxysb.model.YSJBXX;

class LoginPresenter implements Runnable {

	final DoctorInitActivity activity;

	LoginPresenter(DoctorInitActivity activity) {
		this.activity = activity;
	}

	@Override
	public void run() {
		LoginParams login = activity.getDoctorApp().getLoginParams();
		if (login != null && login.getLogin_name() != null
				&& login.getLogin_pwd() != null) {
			HttpClient.get(
					DoctorApi.login(login.getLogin_name(), login.getLogin_pwd()),
					new LoginInfoCallback(this, "YSJBXX", YSJBXX.class, login));

		} else {
			activity.openNextScreen();
		}
	}

}
