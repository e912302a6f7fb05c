package com.lanrerex.doctor;

import android.content.Intent;

import com.lanrerex.kkzxysb.api.ApiResponseCallback;
import com.lanrerex.kkzxysb.model.ResponseEntity;
import com.lanrerex.kkzxysb.util.AppActivityStack;
import com.lanrerex.kkzxysb.util.Logger;
import com.lanrerex.kkzxysb.util.ToastUtil;

/**
 * Result of the phone-number change request. The server message is always toasted, and the return
 * code is kept in retryCount.
 */
class ModifyPhoneCallback extends ApiResponseCallback<String> {

    ModifyPhoneCallback(DoctorVersionPhoneNumberModifyActivity owner, String typeName, Class<?> entityClass) {
        super(typeName, entityClass);
        this.owner = owner;
    }

    final DoctorVersionPhoneNumberModifyActivity owner;

    @Override
    public void onEntityReceived(ResponseEntity<String> response) {
        String resString = response.getReturnMsg().toString();
        ToastUtil.showText(owner.activity, resString);
        owner.retryCount = response.getReturnSuccess();
        Logger.log(response.getReturnMsg().toString());
        Logger.log(response.getReturnSuccess() + "");

        // A code of 0 opens the login screen, calls clearLoginParams and finishOthers, so the
        // user has to log in again. Any other code leaves the user on this screen with only the
        // toast.
        if (owner.retryCount == 0) {
            Intent loginIntent = new Intent(owner, DoctorVersionLoginActvity.class);
            owner.startActivity(loginIntent);
            owner.getDoctorApp().clearLoginParams();
            AppActivityStack.getInstance().finishOthers("DoctorVersionLoginActvity");
        }

    }

    @Override
    public void onError(String msg) {

        ToastUtil.showLongText(owner.activity, msg);
        Logger.log(">>>>>>>>>>>>>>>>>>>>>>>>>>>>修改电话号码错误");
    }
}
