/*
 * Handles the reply to the password change request. It always shows the success toast, and it
 * opens the login screen only when the reply's success code is 0.
 */
package com.lanrerex.doctor;

import android.content.Intent;

import com.lanrerex.kkzxysb.api.ApiResponseCallback;
import com.lanrerex.kkzxysb.model.ResponseEntity;
import com.lanrerex.kkzxysb.util.Logger;
import com.lanrerex.kkzxysb.util.ToastUtil;

class RecoverSubmitCallback extends ApiResponseCallback<String> {
    RecoverSubmitCallback(RecoverSubmitClick owner, String typeName, Class<?> entityClass) {
        super(typeName, entityClass);
        this.owner = owner;
    }

    final RecoverSubmitClick owner;

    @Override
    public void onEntityReceived(ResponseEntity<String> response) {
        // The toast is shown before the code is checked, so it also appears when the code is not
        // 0.
        ToastUtil.showText(owner.owner.activity, "密码修改成功，请牢记你的新密码");
        String msg = response.getReturnMsg().toString();
        int code = response.getReturnSuccess();
        Logger.log(response.getReturnMsg().toString());
        Logger.log(response.getReturnSuccess() + "");
        // Only code 0 navigates. Any other code leaves the user on this screen, and this screen is
        // not finished even when the login screen opens.
        if (code == 0) {
            Intent loginIntent = new Intent(owner.owner, DoctorVersionLoginActvity.class);
            owner.owner.startActivity(loginIntent);
        }

    }

    @Override
    public void onError(String msg) {
        // On a request error only the message is shown, and the form keeps its input.
        ToastUtil.showLongText(owner.owner.activity, msg);
    }
}
