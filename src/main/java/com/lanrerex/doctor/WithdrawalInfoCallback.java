/*
 * Loads the balance data for the withdrawal screen. From a non-empty reply it takes the first
 * WithdrawalInfo, stores it, and stores its KTXYE value as activity.amount. It shows that amount
 * and passes KHYHMC and KHYHKH to updateBankCardDisplay; on error it logs and hides the dialog
 * while the activity is alive.
 */
package com.lanrerex.doctor;

import com.lanrerex.kkzxysb.api.ApiResponseCallback;
import com.lanrerex.kkzxysb.model.ResponseEntity;
import com.lanrerex.kkzxysb.model.WithdrawalInfo;
import com.lanrerex.kkzxysb.util.Logger;
import com.lanrerex.kkzxysb.util.StringUtils;

import java.lang.reflect.Type;
import java.util.List;

import org.json.JSONArray;

class WithdrawalInfoCallback extends ApiResponseCallback<List<WithdrawalInfo>> {
    final DoctorVersionWithdrawalActivity activity;

	WithdrawalInfoCallback(DoctorVersionWithdrawalActivity activity, String apiMethod, Type dataType) {
        super(apiMethod, dataType);
        this.activity = activity;
	}
	
	@Override
	protected String extractField(JSONArray jsonArray, String method)
	{
		return jsonArray.toString();
	}

	@Override
	public void onEntityReceived(ResponseEntity<List<WithdrawalInfo>> response)
	{
		if (!activity.destroyed)
		{
			activity.hideLoadingDialog();
			// A null response, null or empty data, or a null first element leaves the previous
			// amount in place; only the first element is ever used.
			if ((response != null) && (response.data != null) && (response.data.size() > 0) && (response.data.get(0) != null))
			{
				activity.withdrawalInfo = response.data.get(0);
				// activity.amount is the upper limit that WithdrawalAmountWatcher checks each
				// typed amount against.
				activity.amount = activity.withdrawalInfo.getKTXYE();
				activity.amountText.setText("" + StringUtils.formatDecimal(activity.amount));
				
				activity.updateBankCardDisplay(activity.withdrawalInfo.getKHYHMC(), activity.withdrawalInfo.getKHYHKH());
			}
		}
	}
	
	@Override
	public void onError(String errorMsg) {
		if (!activity.destroyed) {
			Logger.error("查询总账失败");
			activity.hideLoadingDialog();
		}
	}
}
