/*
 * Validates the password recovery form and then calls modifyPassword. The phone field must be
 * exactly 11 characters, a code must have been sent with success code 0, and neither code nor new
 * password may be empty.
 */
package com.lanrerex.doctor;

import android.text.TextUtils;
import android.view.View;

import com.lanrerex.kkzxysb.api.DoctorApi;
import com.lanrerex.kkzxysb.api.HttpClient;
import com.lanrerex.kkzxysb.util.ToastUtil;

class RecoverSubmitClick implements View.OnClickListener {
    final DoctorVersionRecoverPasswordActivity owner;

    RecoverSubmitClick(DoctorVersionRecoverPasswordActivity owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(View v) {

        // Only the length is checked here. For example, a 10-character entry stops at this toast
        // before any other check runs.
        if (owner.phoneInput.getText().toString().length() != 11) {
            ToastUtil.showLongText(owner.activity, "请输入正确的手机号码");
        } else {
            String vercode = owner.codeInput.getText().toString();
            String password = owner.passwordInput.getText().toString();
            // The checks run in order and only the first failure is shown. codeStatus is 0 only
            // after RecoverSendCodeCallback stored a 0 success code.
            if (owner.codeStatus != 0) {
                ToastUtil.showText(owner.activity, "你还未获取验证码");
            } else if (TextUtils.isEmpty(vercode)) {
                ToastUtil.showText(owner.activity, "验证码不能为空");
            } else if (TextUtils.isEmpty(password)) {
                ToastUtil.showText(owner.activity, "新密码不能为空");
            } else {
                //提交
                HttpClient.get(DoctorApi.modifyPassword(vercode, owner.lastLoginName, owner.tempToken, password), new RecoverSubmitCallback(this,"String", String.class));
            }
        }


    }
}
