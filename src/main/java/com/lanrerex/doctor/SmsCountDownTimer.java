/*
 * Countdown timer that drives the add-bank-card activity's send-code button. While ticking, it
 * greys the button, disables clicks and shows the seconds left. When finished, it restores the
 * normal background, click and label.
 */
package com.lanrerex.doctor;

import android.os.CountDownTimer;

class SmsCountDownTimer extends CountDownTimer {

	final DoctorVersionAddBankCardActivity activity;

    public SmsCountDownTimer(DoctorVersionAddBankCardActivity activity, long millisInFuture, long countDownInterval) {
        super(millisInFuture, countDownInterval);
        this.activity = activity;
    }
    @Override
    public void onFinish() {
        activity.sendCodeButton.setBackgroundResource(R.drawable.btn_sms_code_bg);
        activity.sendCodeButton.setClickable(true);
        activity.sendCodeButton.setText("获取验证码");
    }

    @Override
    public void onTick(long millisUntilFinished) {
        activity.sendCodeButton.setBackgroundResource(R.drawable.btn_sms_code_cancel_bg);
        activity.sendCodeButton.setClickable(false);
        // Integer division truncates, so 59500 ms left shows as 59.
        activity.sendCodeButton.setText("重新获取(" + (int) (millisUntilFinished / 1000) + ")秒");
    }
}
