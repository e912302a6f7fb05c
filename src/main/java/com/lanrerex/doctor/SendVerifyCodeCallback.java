/*
 * Handles a successful verification-code request on the phone change screen. It starts a countdown
 * from 60 that drives submitButton and shows a toast naming sessionToken. It then stores the
 * reply's value as sessionId and its success code as codeStatus.
 */
package com.lanrerex.doctor;

import com.lanrerex.kkzxysb.api.ApiResponseCallback;
import com.lanrerex.kkzxysb.model.ResponseEntity;
import com.lanrerex.kkzxysb.util.CountdownTimer;
import com.lanrerex.kkzxysb.util.Logger;
import com.lanrerex.kkzxysb.util.ToastUtil;

class SendVerifyCodeCallback extends ApiResponseCallback<String> {

    SendVerifyCodeCallback(PhoneModifyClickListener owner, String typeName, Class<?> entityClass) {
        super(typeName, entityClass);
        this.owner = owner;
    }

    final PhoneModifyClickListener owner;

    @Override
    public void onEntityReceived(ResponseEntity<String> response) {
        // The timer and its VerifyCodeTimerListener are created once per activity and restarted on
        // later sends, so repeated sends do not stack timers.
        if (owner.activity.apiTask == null) {
            owner.activity.apiTask = new CountdownTimer(60);
            owner.activity.apiTask.setListener(new VerifyCodeTimerListener(this));
        }
        owner.activity.apiTask.start();
        ToastUtil.showText(owner.activity.activity, "验证码已成功发送至" + owner.activity.sessionToken + "，请注意查收");
        // sessionId and codeStatus are overwritten on each successful send, so only the latest
        // reply counts.
        owner.activity.sessionId = response.getReturnValue();
        // The success code is stored as is. No check on its value is made here.
        owner.activity.codeStatus = response.getReturnSuccess();
        Logger.log(response.getReturnValue().toString());
        Logger.log(response.getReturnSuccess() + "");

    }

    @Override
    public void onError(String msg) {
        // A failed request starts no countdown, so submitButton keeps its current label and state.
        ToastUtil.showLongText(owner.activity.activity, msg);
    }
}
