/*
 * Reads the phone field into lastLoginName. If it is non-empty, it requests a verification code
 * with type 3 and a RecoverSendCodeCallback; otherwise it only shows a prompt toast.
 */
package com.lanrerex.doctor;

import android.text.TextUtils;
import android.view.View;

import com.lanrerex.kkzxysb.api.DoctorApi;
import com.lanrerex.kkzxysb.api.HttpClient;
import com.lanrerex.kkzxysb.util.ToastUtil;

class RecoverSendCodeClick implements View.OnClickListener {
    final DoctorVersionRecoverPasswordActivity owner;

    RecoverSendCodeClick(DoctorVersionRecoverPasswordActivity owner) {
        this.owner=owner;
    }

    @Override
    public void onClick(View v) {
        // lastLoginName is stored before the empty check. The later password submit sends this
        // saved value, not the field, so editing the field after sending does not change the
        // number submitted.
        owner.lastLoginName = owner.phoneInput.getText().toString();
        if (!TextUtils.isEmpty(owner.lastLoginName)) {
            // This toast appears before the request is made. The callback shows another toast once
            // the code is sent.
            ToastUtil.showText(owner.activity, "获取验证码中");
            HttpClient.get(DoctorApi.requestVerifyCode(owner.lastLoginName, "3"),
                    new RecoverSendCodeCallback(this,"String", String.class));
        } else {
            ToastUtil.showText(owner.activity, "请输入手机号码");
        }
    }
}
