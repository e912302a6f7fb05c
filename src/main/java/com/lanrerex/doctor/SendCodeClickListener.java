/*
 * Shows a waiting toast, then requests a verification code for the activity's loginName with the
 * fixed argument "3". SendCodeCallback handles the reply.
 */
package com.lanrerex.doctor;

import android.view.View;

import com.lanrerex.kkzxysb.api.ApiResponseCallback;
import com.lanrerex.kkzxysb.api.DoctorApi;
import com.lanrerex.kkzxysb.api.HttpClient;
import com.lanrerex.kkzxysb.util.ToastUtil;

class SendCodeClickListener implements View.OnClickListener {
	final DoctorVersionModifyPasswordActivity owner;

	SendCodeClickListener(DoctorVersionModifyPasswordActivity activity) {
		this.owner = activity;
	}

        @Override
        public void onClick(View v) {
            ToastUtil.showText(owner.activity, "获取验证码中.....");
            HttpClient.get(DoctorApi.requestVerifyCode(owner.loginName, "3"),
                    new SendCodeCallback(this, "String", String.class));
        }
    }
