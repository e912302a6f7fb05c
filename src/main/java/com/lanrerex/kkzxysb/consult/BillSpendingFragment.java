/*
 * Spending list page that loads pages of BillSpending records for the current doctor's YSBH and
 * shows them through BillSpendingAdapter. initData builds the adapter and requests page 1, and
 * pull-down refresh requests page 1 again. loadData requests the stored page. SpendingListCallback
 * parses each reply, advances page after a full page, and calls updateList to replace or append
 * rows.
 */
package com.lanrerex.kkzxysb.consult;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;

import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.lanrerex.doctor.R;
import com.lanrerex.kkzxysb.api.DoctorApi;
import com.lanrerex.kkzxysb.api.HttpClient;
import com.lanrerex.photopick.base.BaseListFragment;
import com.lanrerex.photopick.base.CommonAdapter;
import com.lanrerex.photopick.base.DoctorApp;
import com.lanrerex.kkzxysb.model.BillSpending;

import java.util.List;

    /**
     * 支出
     */

    public class BillSpendingFragment extends BaseListFragment {

//===========================================
// Fields
//===========================================
	
	CommonAdapter<BillSpending> adapter;
	
	/**
	 * Next page to request; it starts at 1 and is advanced by SpendingListCallback only after a
	 * full page arrives.
	 */
	int page = 1;
	
	/**
	 * Also the full-page threshold: a reply of exactly 10 items means more may follow.
	 */
	int pageSize = 10;

//===========================================
// Methods
//===========================================
	
	void updateList(boolean isAppend,List<BillSpending> items) {
		if (items == null || items.size() == 0) {
			setLoadingVisibility(View.VISIBLE);
		} else {
			setLoadingVisibility(View.GONE);
		}

		// Page 1 replaces the rows, so a refresh drops old data; later pages are added after the
		// existing rows.
		if (isAppend) {
			adapter.addData(items);
		} else {
			adapter.replaceData(items);
		}
	}

	private void loadPage(int page) {
		// Skipping the request while detached avoids a callback for a fragment that is no longer
		// attached.
		if (!detached) {
			HttpClient.get(
					DoctorApi.getOutlayList(DoctorApp.getInstance()
							.getDoctorInfo().getYSBH(), page, pageSize),
					new SpendingListCallback(this, "List",
							new BillSpendingListType(this).getType(), page));
		}
	}
	
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		return super.onCreateView(inflater, container, savedInstanceState);
	}
	

	@Override
	public void findViews() {
		super.findViews();
	}

	@Override
	public void setupListView() {
		super.setupListView();
	}

	@Override
	public void initData() {
		super.initData();
		setEmptyText("暂无支出");
		setLoadingVisibility(View.VISIBLE);
		adapter = new BillSpendingAdapter(this, R.layout.row_bill_spending);
		listView.setAdapter(adapter);	
		loadPage(1);
	}

	@Override
	protected void loadData() {
		super.loadData();
		loadPage(page);
	}
	
	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position,
			long id) {
		super.onItemClick(parent, view, position, id);
	}
	
	@Override
	public void onPullDownToRefresh(PullToRefreshBase refreshView) {
		loadPage(1);
	}

	@Override
	public String getTitle() {
		return "支出";
	}
}
