/*
 * Handles the reply to the login request. On success it stores the credentials and doctor record
 * on the app object, marks the session as logged in, starts the connection manager and replaces
 * the login screen with the index screen. On failure it shows the message.
 */
package com.lanrerex.doctor;

import android.content.Intent;

import com.lanrerex.kkzxysb.api.ApiResponseCallback;
import com.lanrerex.kkzxysb.model.LoginParams;
import com.lanrerex.kkzxysb.model.ResponseEntity;
import com.lanrerex.kkzxysb.model.YSJBXX;
import com.lanrerex.kkzxysb.im.ConnectionManager;
import com.lanrerex.kkzxysb.util.Logger;
import com.lanrerex.kkzxysb.util.ToastUtil;

class DoctorLoginCallback extends ApiResponseCallback<YSJBXX> {
    final LoginClickListener owner;

    DoctorLoginCallback(LoginClickListener listener, String resultType, Class clazz) {
        super(resultType, clazz);
        this.owner = listener;
    }

    @Override
    public void onEntityReceived(ResponseEntity<YSJBXX> response) {
        this.owner.activity.hideLoadingDialog();
        // Only the log line is guarded here; response.data is stored below even when it is null.
        if (response.data != null) {
            Logger.debug(response.data.toString());
        }
        // The name and password are taken from the activity fields as they stand when the reply
        // arrives, not from the reply itself.
        LoginParams loginParams = new LoginParams();
        loginParams.setLogin_name(this.owner.activity.loginName);
        loginParams.setLogin_pwd(this.owner.activity.loginPassword);
        this.owner.activity.getDoctorApp().setLoginParams(loginParams);
        this.owner.activity.getDoctorApp().setDoctorInfo(response.data);
        this.owner.activity.getDoctorApp().saveLoginInfo(loginParams, response.data);
        this.owner.activity.getDoctorApp().setLoggedOut(false);
        // The application context is passed rather than the activity, which is finished just
        // below.
        ConnectionManager.init(this.owner.activity.getApplicationContext());
        Intent intent = new Intent(this.owner.activity, DoctorVersionIndexActivity.class);
        this.owner.activity.startActivity(intent);
        this.owner.activity.finish();
    }

    @Override
    public void onError(String message) {
        this.owner.activity.hideLoadingDialog();
        ToastUtil.showLongText(this.owner.activity.getApplicationContext(), message);
    }
}
