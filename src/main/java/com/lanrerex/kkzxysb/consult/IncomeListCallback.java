/*
 * Handles one page of the income bill list for BillIncomeFragment. It ends the pull-to-refresh
 * state and passes the rows to showBills, which replaces them for page 1 and appends them
 * otherwise.
 */
package com.lanrerex.kkzxysb.consult;

import com.lanrerex.kkzxysb.api.ApiResponseCallback;
import com.lanrerex.kkzxysb.model.BillIncome;
import com.lanrerex.kkzxysb.model.ResponseEntity;
import com.lanrerex.kkzxysb.util.Logger;

import java.lang.reflect.Type;
import java.util.List;

class IncomeListCallback extends ApiResponseCallback<List<BillIncome>> {

    /**
     * The page this request asked for, fixed at construction so each reply is matched to its own
     * request.
     */
    private final int page;

    final BillIncomeFragment fragment;

    IncomeListCallback(BillIncomeFragment fragment, String operationName,
	    Type returnType, int page) {
	super(operationName, returnType);
	this.fragment = fragment;
	this.page = page;
    }

    @Override
    public void onEntityReceived(ResponseEntity<List<BillIncome>> response) {
	if (!fragment.detached) {
	    fragment.listView.onRefreshComplete();
	    if (response != null) {
		// e.g. with pageSize 10, if page 2 returns 10 rows the next page becomes 3 and firstLoad
		// is set; if it returns 7 rows, page stays unchanged.
		if (response.data != null
			&& response.data.size() == fragment.pageSize) {
		    fragment.page = this.page + 1;
		    fragment.firstLoad = true;
		}
		if (this.page == 1)
		    fragment.showBills(false, response.data);
		else
		    fragment.showBills(true, response.data);
	    }
	}
    }

    @Override
    public void onError(String error) {
	if (!fragment.detached) {
	    Logger.log("查询收入账单失败");
	    fragment.listView.onRefreshComplete();
	}
    }
}
