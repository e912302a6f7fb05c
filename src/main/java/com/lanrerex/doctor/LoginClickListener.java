/*
 * Checks the login form and starts the login request. The account must be exactly 11 characters
 * and the password must not be empty; each failed check shows a toast and stops. Otherwise a
 * loading dialog opens and an HTTP GET to the login URL goes out with a DoctorLoginCallback that
 * parses a YSJBXX under "YSJBXX".
 */
package com.lanrerex.doctor;

import android.view.View;

import com.lanrerex.kkzxysb.api.DoctorApi;
import com.lanrerex.kkzxysb.api.HttpClient;
import com.lanrerex.kkzxysb.model.YSJBXX;
import com.lanrerex.kkzxysb.util.ToastUtil;

class LoginClickListener implements View.OnClickListener {
    final DoctorVersionLoginActvity activity;

    LoginClickListener(DoctorVersionLoginActvity doctorversionloginactvity) {
        super();
        activity = doctorversionloginactvity;
    }

    public void onClick(View view) {
        // loginName is stored before any check; loginPassword is stored only after the account
        // passes.
        activity.loginName = activity.accountEdit.getText().toString();
        // Only the length is checked, so any 11 characters pass, digits or not.
        if (activity.loginName.length() != 11) {
            ToastUtil.showText(activity.activity, "请输入正确的手机号码");
        } else {
            activity.loginPassword = activity.passwordEdit.getText().toString();
            if (activity.loginPassword.isEmpty()) {
                ToastUtil.showText(activity.activity, "密码不能为空");
            } else {
                activity.showLoadingDialog();
                // DoctorLoginCallback receives this listener rather than the activity.
                HttpClient.get(DoctorApi.login(activity.loginName, activity.loginPassword), new DoctorLoginCallback(this, "YSJBXX", YSJBXX.class));
            }
        }
    }
}
