/*
 * Handles the reply to the password change. The success toast is shown first in every case; only
 * when returnSuccess is 0 does it open the login screen, drop the stored login parameters and call
 * finishOthers with the login screen's name.
 */
package com.lanrerex.doctor;

import android.content.Intent;

import com.lanrerex.kkzxysb.api.ApiResponseCallback;
import com.lanrerex.kkzxysb.model.ResponseEntity;
import com.lanrerex.kkzxysb.util.AppActivityStack;
import com.lanrerex.kkzxysb.util.Logger;
import com.lanrerex.kkzxysb.util.ToastUtil;

class ModifyPasswordCallback extends ApiResponseCallback<String> {

	final ModifyPasswordClickListener owner;
	
	ModifyPasswordCallback(ModifyPasswordClickListener listener, String resultType, Class clazz) {
		super(resultType, clazz);
		this.owner = listener;
	}

    @Override
    public void onEntityReceived(ResponseEntity<String> response) {
        ToastUtil.showText(this.owner.owner.activity, "密码修改成功，请牢记你的新密码");
        response.getReturnMsg().toString();
        // The flag is kept on the activity as lastIndex. A value of 0 is the only one that leads
        // to the steps below.
        this.owner.owner.lastIndex = response.getReturnSuccess();
        Logger.debug(response.getReturnMsg().toString());
        Logger.debug("" + response.getReturnSuccess());
        if (this.owner.owner.lastIndex == 0) {
            Intent intent = new Intent(this.owner.owner, DoctorVersionLoginActvity.class);
            this.owner.owner.startActivity(intent);
            this.owner.owner.getDoctorApp().clearLoginParams();
            AppActivityStack.getInstance().finishOthers("DoctorVersionLoginActvity");
        }
    }

    @Override
    public void onError(String message) {
        ToastUtil.showLongText(this.owner.owner.activity, message);
    }
}
