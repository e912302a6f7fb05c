/*
 * Shows monthly income records page by page. initData builds the adapter and requests page 1,
 * pull-down requests page 1 again, and load-more requests the page held in the page field. Each
 * request hands its page number to IncomeListCallback. showBills either appends a batch or
 * replaces all rows.
 */
package com.lanrerex.kkzxysb.consult;

import android.view.View;

import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.lanrerex.doctor.R;
import com.lanrerex.kkzxysb.api.DoctorApi;
import com.lanrerex.kkzxysb.api.HttpClient;
import com.lanrerex.kkzxysb.model.BillIncome;
import com.lanrerex.photopick.base.BaseListFragment;
import com.lanrerex.photopick.base.CommonAdapter;
import com.lanrerex.photopick.base.DoctorApp;

import java.util.List;

/**
 * 收入：每月一行，点一项打开当月收入明细
 */
public class BillIncomeFragment extends BaseListFragment {

	CommonAdapter<BillIncome> adapter;

	/**
	 * Next page to request. Only the callback advances it, and only after a full page.
	 */
	int page = 1;

	int pageSize = 10;

	String currencySymbol = "￥";

	/**
	 * The loading area follows only the batch just received, even when appending leaves earlier
	 * rows. For example, an empty page 3 after two full pages still shows it.
	 */
	void showBills(boolean isAppend, List<BillIncome> items) {
		if (items == null || items.size() == 0) {
			setLoadingVisibility(View.VISIBLE);
		} else {
			setLoadingVisibility(View.GONE);
		}

		if (isAppend) {
			adapter.addData(items);
		} else {
			adapter.replaceData(items);
		}
	}

	private void loadPage(int page) {
		// A detached fragment sends no request.
		if (!detached) {
			HttpClient.get(
					DoctorApi.getIncomeList(DoctorApp.getInstance()
							.getDoctorInfo().getYSBH(), page, pageSize),
					new IncomeListCallback(this, "List",
							new BillIncomeListType(this).getType(), page));
		}
	}

	@Override
	public void initData() {
		super.initData();
		setEmptyText("暂无收入");
		setLoadingVisibility(View.VISIBLE);
		adapter = new BillIncomeAdapter(this, R.layout.row_bill_income);
		listView.setAdapter(adapter);
		loadPage(1);
	}

	@Override
	protected void loadData() {
		super.loadData();
		loadPage(page);
	}

	@Override
	public void onPullDownToRefresh(PullToRefreshBase refreshView) {
		loadPage(1);
	}

	@Override
	public String getTitle() {
		return "收入";
	}
}
