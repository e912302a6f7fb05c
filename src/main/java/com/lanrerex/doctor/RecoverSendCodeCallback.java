/*
 * Handles a successful verification-code request on the password recovery screen. It starts a
 * countdown from 60 on the send button and shows a toast naming lastLoginName. It then stores the
 * reply's value as tempToken and its success code as codeStatus, which RecoverSubmitClick reads.
 */
package com.lanrerex.doctor;

import com.lanrerex.kkzxysb.api.ApiResponseCallback;
import com.lanrerex.kkzxysb.model.ResponseEntity;
import com.lanrerex.kkzxysb.util.CountdownTimer;
import com.lanrerex.kkzxysb.util.Logger;
import com.lanrerex.kkzxysb.util.ToastUtil;

class RecoverSendCodeCallback extends ApiResponseCallback<String> {
    RecoverSendCodeCallback(RecoverSendCodeClick owner, String typeName, Class<?> entityClass) {
        super(typeName, entityClass);
        this.owner = owner;
    }

    final RecoverSendCodeClick owner;
    @Override
    public void onEntityReceived(ResponseEntity<String> response) {

        // The timer and its listener are created once and reused, so a later send restarts the
        // same timer instead of adding another one.
        if (owner.owner.apiTask == null) {
            owner.owner.apiTask = new CountdownTimer(60);
            owner.owner.apiTask.setListener(new RecoverTimerListener(this));
        }
        owner.owner.apiTask.start();
        ToastUtil.showText(owner.owner.activity, "验证码已成功发送至" + owner.owner.lastLoginName + "，请注意查收");
        // tempToken is later passed to modifyPassword together with the code and lastLoginName.
        owner.owner.tempToken = response.getReturnValue();
        // RecoverSubmitClick refuses to submit unless this is 0.
        owner.owner.codeStatus = response.getReturnSuccess();
        Logger.log(response.getReturnValue().toString());
        Logger.log(response.getReturnSuccess() + "");

    }

    @Override
    public void onError(String msg) {
        // A failed request starts no countdown, so the send button stays usable.
        ToastUtil.showLongText(owner.owner.getApplicationContext(), msg);
    }
}
