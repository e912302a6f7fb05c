/*
 * Drives the recovery screen's send-code button from the countdown. Each tick shows the seconds
 * left and disables clicks, and finishing restores the label and enables it again.
 */
package com.lanrerex.doctor;

import com.lanrerex.kkzxysb.util.CountdownListener;

class RecoverTimerListener implements CountdownListener {
    final RecoverSendCodeCallback owner;
    RecoverTimerListener(RecoverSendCodeCallback owner) {
        this.owner=owner;
    }
    @Override
    public void onFinished() {

        owner.owner.owner.sendCodeButton.setText("获取验证码");
        owner.owner.owner.sendCodeButton.setClickable(true);
    }

    @Override
    public void onTick(int remainSeconds, String interval) {
        owner.owner.owner.sendCodeButton.setText("重新获取(" + remainSeconds + ")秒");
        // Clickability is reset on every tick, so the button stays disabled for the whole
        // countdown.
        owner.owner.owner.sendCodeButton.setClickable(false);
    }
}
