/*
 * Handles the reply to a bank-card SMS code request. On success it tells the user the code went to
 * phone, starts the activity's countdown timer and stores the returned token and success flag. On
 * error, unless the activity is destroyed, it shows the error, cancels any running countdown and
 * restores the send button's background, click and label.
 */
package com.lanrerex.doctor;

import com.lanrerex.kkzxysb.api.ApiResponseCallback;
import com.lanrerex.kkzxysb.model.ResponseEntity;
import com.lanrerex.kkzxysb.util.ToastUtil;

class BankCardSendCodeCallback extends ApiResponseCallback<String> {

	final DoctorVersionAddBankCardActivity activity;
	
	private final String phone;
	
	BankCardSendCodeCallback(DoctorVersionAddBankCardActivity activity,
			String responseMethod, Class clazz, String phone) {
		super(responseMethod, clazz);
		this.activity = activity;
		this.phone = phone;
	}

	@Override
	public void onEntityReceived(ResponseEntity<String> response) {
		ToastUtil.showText(activity.activity, "验证码已成功发送至" + phone + "，请注意查收");
		// The timer is built on the first successful request and reused, so later requests restart
		// the same countdown.
		if (activity.bankCardHelper == null) {
            activity.bankCardHelper = new SmsCountDownTimer(activity, activity.countdownMillis,
                    activity.tickIntervalMillis);
        }
		activity.bankCardHelper.start();
		activity.verifyToken = response.getReturnValue();
		activity.codeStatus = response.getReturnSuccess();
	}

	@Override
	public void onError(String error) {
		if (!activity.destroyed) {
			ToastUtil.showLongText(activity.activity, error);
			if (activity.bankCardHelper != null) {
				activity.bankCardHelper.cancel();
			}
			activity.sendCodeButton.setBackgroundResource(R.drawable.btn_sms_code_bg);
			activity.sendCodeButton.setClickable(true);
			activity.sendCodeButton.setText("获取验证码");
		}
	}
	
}
