/*
 * Sends the password change once a code has been requested. It copies both text fields onto the
 * activity and checks that SendCodeCallback left selectedIndex at 0 and that neither field is
 * empty. It then sends the entered code, the login name, the confirmPassword value saved from the
 * code reply and the new password.
 */
package com.lanrerex.doctor;

import android.text.TextUtils;
import android.view.View;

import com.lanrerex.kkzxysb.api.DoctorApi;
import com.lanrerex.kkzxysb.api.HttpClient;
import com.lanrerex.kkzxysb.util.ToastUtil;

class ModifyPasswordClickListener implements View.OnClickListener {
	final DoctorVersionModifyPasswordActivity owner;

	ModifyPasswordClickListener(DoctorVersionModifyPasswordActivity activity) {
		this.owner = activity;
	}

        @Override
        public void onClick(View v) {
            this.owner.originalPassword = owner.oldPwdEdit.getText().toString();
            this.owner.newPassword = owner.newPwdEdit.getText().toString();
            // Any selectedIndex other than 0 counts as no code yet. The first field is treated as
            // the verification code in the check below.
            if (this.owner.selectedIndex != 0) {
                ToastUtil.showText(this.owner.activity, "你还未获取验证码");
                return;
            }
            if (TextUtils.isEmpty(this.owner.originalPassword)) {
                ToastUtil.showText(this.owner.activity, "验证码不能为空");
                return;
            }
            if (TextUtils.isEmpty(this.owner.newPassword)) {
                ToastUtil.showText(this.owner.activity, "新密码不能为空");
                return;
            }
            HttpClient.get(DoctorApi.modifyPassword(this.owner.originalPassword, this.owner.loginName, this.owner.confirmPassword, this.owner.newPassword),
                    new ModifyPasswordCallback(this, "String", String.class));
        }
    }
