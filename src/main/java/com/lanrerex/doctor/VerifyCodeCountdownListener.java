/*
 * Drives the send-code button from the countdown. Each tick shows the seconds left and blocks
 * clicks, and the finish restores the label and clicks.
 */
package com.lanrerex.doctor;

import com.lanrerex.kkzxysb.util.CountdownListener;

class VerifyCodeCountdownListener implements CountdownListener {
	final SendCodeCallback owner;
	
	VerifyCodeCountdownListener(SendCodeCallback callback) {
		this.owner = callback;
	}

    @Override
    public void onFinished() {
        // owner.owner.owner walks from SendCodeCallback to its click listener and then to the
        // password activity.
        this.owner.owner.owner.submitView.setText("获取验证码");
        this.owner.owner.owner.submitView.setClickable(true);
    }

    @Override
    public void onTick(int seconds, String text) {
        // At 59 seconds left the label reads 重新获取(59)秒.
        this.owner.owner.owner.submitView.setText("重新获取(" + seconds + ")秒");
        this.owner.owner.owner.submitView.setClickable(false);
    }
}
