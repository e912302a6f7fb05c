/*
 * Handles a successful code request. It starts a 60-second countdown that relabels the send button
 * and tells the user where the code went. It stores the reply's value and success flag on the
 * activity as confirmPassword and selectedIndex, which ModifyPasswordClickListener later checks
 * and sends.
 */
package com.lanrerex.doctor;

import com.lanrerex.kkzxysb.api.ApiResponseCallback;
import com.lanrerex.kkzxysb.model.ResponseEntity;
import com.lanrerex.kkzxysb.util.CountdownTimer;
import com.lanrerex.kkzxysb.util.Logger;
import com.lanrerex.kkzxysb.util.ToastUtil;

class SendCodeCallback extends ApiResponseCallback<String> {

	final SendCodeClickListener owner;
	
	SendCodeCallback(SendCodeClickListener listener, String resultType, Class clazz) {
		super(resultType, clazz);
		this.owner = listener;
	}

    @Override
    public void onEntityReceived(ResponseEntity<String> response) {
        // The timer is created once per activity, so later successful sends call start on the same
        // timer and listener.
        if (this.owner.owner.passwordTask == null) {
            this.owner.owner.passwordTask = new CountdownTimer(60);
            this.owner.owner.passwordTask.setListener(new VerifyCodeCountdownListener(this));
        }
        this.owner.owner.passwordTask.start();
        ToastUtil.showText(this.owner.owner.activity, "验证码已成功发送至" + this.owner.owner.loginName + "，请注意查收");
        this.owner.owner.confirmPassword = response.getReturnValue();
        this.owner.owner.selectedIndex = response.getReturnSuccess();
        Logger.debug(response.getReturnValue().toString());
        Logger.debug("" + response.getReturnSuccess());
    }

    @Override
    public void onError(String message) {
        ToastUtil.showLongText(this.owner.owner.activity, message);
    }
}
