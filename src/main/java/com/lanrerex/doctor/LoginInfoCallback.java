package com.lanrerex.doctor;

import com.lanrerex.kkzxysb.api.ApiResponseCallback;
import com.lanrerex.kkzxysb.model.LoginParams;
import com.lanrerex.kkzxysb.model.ResponseEntity;
import com.lanrerex.kkzxysb.model.YSJBXX;
import com.lanrerex.kkzxysb.util.Logger;

class LoginInfoCallback extends ApiResponseCallback<YSJBXX> {

    LoginInfoCallback(LoginPresenter owner, String typeName, Class<?> entityClass, LoginParams loginParams) {
        super(typeName, entityClass);
        this.owner = owner;
        this.loginParams = loginParams;
    }

    final LoginPresenter owner;
    private final LoginParams loginParams;

    @Override
    public void onEntityReceived(ResponseEntity<YSJBXX> response) {
        // Without data nothing is stored. setDoctorInfo runs before saveLoginInfo, and
        // setLoggedOut is passed false.
        if (response.data != null) {
            Logger.log(response.data.toString());
            owner.activity.getDoctorApp().setDoctorInfo(response.data);
            owner.activity.getDoctorApp().saveLoginInfo(loginParams, response.data);
            owner.activity.getDoctorApp().setLoggedOut(false);
        }
        // openNextScreen runs on success, on a missing body and on error alike.
        owner.activity.openNextScreen();
    }

    @Override
    public void onError(final String msg) {
        owner.activity.openNextScreen();
    }
}
