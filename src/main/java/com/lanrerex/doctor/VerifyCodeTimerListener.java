/*
 * Drives the phone change screen's submitButton from the countdown. Each tick shows the seconds
 * left and disables it, and finishing restores the label and enables it.
 */
package com.lanrerex.doctor;

import com.lanrerex.kkzxysb.util.CountdownListener;

class VerifyCodeTimerListener implements CountdownListener {
    final SendVerifyCodeCallback owner;
    VerifyCodeTimerListener(SendVerifyCodeCallback owner) {
        this.owner=owner;
    }
    @Override
    public void onFinished() {
        owner.owner.activity.submitButton.setText("获取验证码");
        owner.owner.activity.submitButton.setClickable(true);
    }

    @Override
    public void onTick(int remainSeconds, String interval) {
        owner.owner.activity.submitButton.setText("重新获取(" + remainSeconds + ")秒");
        // Clickability is reset on every tick, so the button stays disabled until onFinished runs.
        owner.owner.activity.submitButton.setClickable(false);
    }
}
