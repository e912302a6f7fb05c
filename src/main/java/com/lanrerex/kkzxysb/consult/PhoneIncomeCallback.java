/*
 * Handles one page of phone-consultation income rows for PhoneIncomeFragment. It advances the
 * fragment's paging after a full page and hands the rows to updateList, replacing the shown rows
 * for page 1 and appending them for later pages. On an error it logs and ends the pull-to-refresh.
 */
package com.lanrerex.kkzxysb.consult;

import com.lanrerex.kkzxysb.api.ApiResponseCallback;
import com.lanrerex.kkzxysb.model.BillIncomeDetail;
import com.lanrerex.kkzxysb.model.ResponseEntity;
import com.lanrerex.kkzxysb.util.Logger;

import java.lang.reflect.Type;
import java.util.List;

class PhoneIncomeCallback extends ApiResponseCallback<List<BillIncomeDetail>>
{
	private final int pageNo;
	final PhoneIncomeFragment fragment;

	PhoneIncomeCallback(PhoneIncomeFragment fragment, String keyName, Type type, int pageNo)
	{
		super(keyName, type);
		this.fragment = fragment;
		this.pageNo = pageNo;
	}

	@Override
	public void onEntityReceived(ResponseEntity<List<BillIncomeDetail>> result)
	{
		if (!fragment.detached)
		{
			fragment.listView.onRefreshComplete();
			// A null result does nothing beyond ending the pull-to-refresh, so the shown rows
			// stay.
			if (result != null)
			{
				// With pageSize 10, ten rows on page 3 set pageIndex to 4, while fewer rows or a
				// null list leave it unchanged.
				if (result.data != null && result.data.size() == fragment.pageSize)
				{
					fragment.pageIndex = pageNo + 1;
					fragment.firstLoad = true;
				}
				// In updateList, true means append, so page 1 passes false to replace the shown
				// rows.
				if (pageNo == 1)
					fragment.updateList(false, result.data);
				else
					fragment.updateList(true, result.data);
			}
		}
	}

	@Override
	public void onError(String error)
	{
		if (!fragment.detached)
		{
			Logger.error("查询收入账单失败");
			fragment.listView.onRefreshComplete();
		}
	}
}
