/*
 * Handles the reply to a bind-bank-card request. On success, if the activity is not destroyed, it
 * shows the server's message when a response is present. It then posts an EventBankUserInfo on the
 * default EventBus with the id card, the holder name read from the activity's view at that moment,
 * the card number and 0, and closes the activity. On error it shows the error unless the activity
 * is destroyed.
 */
package com.lanrerex.doctor;

import com.lanrerex.kkzxysb.api.ApiResponseCallback;
import com.lanrerex.kkzxysb.model.ResponseEntity;
import com.lanrerex.kkzxysb.model.event.EventBankUserInfo;
import com.lanrerex.kkzxysb.util.ToastUtil;

import de.greenrobot.event.EventBus;

class BindBankCardCallback extends ApiResponseCallback<String> {

	final DoctorVersionAddBankCardActivity activity;
	
	private final String idCard;
	
	private final String cardNumber;
	
	BindBankCardCallback(DoctorVersionAddBankCardActivity activity,
			String responseMethod, Class clazz, String idCard, String cardNumber) {
		super(responseMethod, clazz);
		this.activity = activity;
		this.idCard = idCard;
		this.cardNumber = cardNumber;
	}

	@Override
	public void onEntityReceived(ResponseEntity<String> response) {
		if (!activity.destroyed ) {
			if (response != null) {
				ToastUtil.showText(activity.activity, response.getReturnMsg());
			}
			EventBus.getDefault().post(
			  new EventBankUserInfo(idCard, activity.holderNameView.getText().toString(), cardNumber, 0));
			activity.finish();
		}
	}

	@Override
	public void onError(String error) {
		if (!activity.destroyed) {
			ToastUtil.showLongText(activity.activity, error);
		}
	}

}
