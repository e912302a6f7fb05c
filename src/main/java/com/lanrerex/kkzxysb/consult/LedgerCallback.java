/*
 * Delivers the doctor's ledger to AccountFragment. extractField gives the parser the first
 * ResultList object as the Bill's JSON, and a non-null bill goes to showBill. Errors are logged
 * and shown as a toast. Nothing happens once the fragment has detached.
 */
package com.lanrerex.kkzxysb.consult;

import com.lanrerex.kkzxysb.api.ApiResponseCallback;
import com.lanrerex.kkzxysb.model.Bill;
import com.lanrerex.kkzxysb.model.ResponseEntity;
import com.lanrerex.kkzxysb.util.Logger;
import com.lanrerex.kkzxysb.util.ToastUtil;

import org.json.JSONArray;
import org.json.JSONException;

/**
 * GetYSLedger's reply: the ledger is the first ResultList element itself.
 */
class LedgerCallback extends ApiResponseCallback<Bill> {

	final AccountFragment fragment;

	LedgerCallback(AccountFragment fragment, String apiMethod, Class<Bill> clazz) {
		super(apiMethod, clazz);
		this.fragment = fragment;
	}

	@Override
	protected String extractField(JSONArray jsonArray, String method) throws JSONException {
		// An empty array makes getJSONObject(0) throw JSONException.
		return jsonArray.getJSONObject(0).toString();
	}

	@Override
	public void onEntityReceived(ResponseEntity<Bill> response) {
		if (!fragment.detached && response.data != null) {
			fragment.showBill(response.data);
		}
	}

	@Override
	public void onError(String error) {
		if (!fragment.detached) {
			Logger.error("查询总账失败");
			ToastUtil.showText(fragment.getActivity(), error);
		}
	}
}
