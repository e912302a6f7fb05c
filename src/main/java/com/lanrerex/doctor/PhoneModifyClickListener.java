/*
 * Checks the phone change form, then requests a verification code for the new number. The password
 * must not be empty and the phone number must be exactly 11 characters long. The number is kept in
 * the activity's sessionToken field and sent with the argument "3", and SendVerifyCodeCallback
 * handles the reply.
 */
package com.lanrerex.doctor;

import android.text.TextUtils;
import android.view.View;

import com.lanrerex.kkzxysb.api.DoctorApi;
import com.lanrerex.kkzxysb.api.HttpClient;
import com.lanrerex.kkzxysb.util.ToastUtil;

class PhoneModifyClickListener implements View.OnClickListener {
	final DoctorVersionPhoneNumberModifyActivity activity;

	PhoneModifyClickListener(DoctorVersionPhoneNumberModifyActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		if (activity.passwordInput.getText().toString().isEmpty()) {
			ToastUtil.showText(activity.getApplicationContext(), "密码不能为空");
			return;
		}
		// Only the length is checked, so any 11 characters pass.
		if (activity.phoneInput.getText().toString().length() != 11) {
			ToastUtil.showText(activity.getApplicationContext(), "请输入正确的手机号码");
			return;
		}

		activity.sessionToken = activity.phoneInput.getText().toString();
		if (!TextUtils.isEmpty(activity.sessionToken)) {
			ToastUtil.showText(activity.activity, "获取验证码中.....");

			HttpClient.get(DoctorApi.requestVerifyCode(
					activity.sessionToken, "3"),
					new SendVerifyCodeCallback(this, "String", String.class));
		} else {
			ToastUtil.showText(activity.activity, "请输入新的手机号码");
		}

	}

}
