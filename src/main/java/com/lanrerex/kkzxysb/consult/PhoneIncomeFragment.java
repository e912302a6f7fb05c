/*
 * Lists a doctor's phone-consultation income entries for the BillIncome passed in as "data", one
 * page at a time. Each request names the doctor's getYSBH(), that BillIncome's getJYRQ() and the
 * type "DHZX". PhoneIncomeCallback reads the "List" key using the type from PhoneIncomeTypeToken
 * and feeds the rows back through updateList, which drives the adapter held in consultList.
 */
package com.lanrerex.kkzxysb.consult;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;

import com.lanrerex.doctor.R;
import com.lanrerex.photopick.base.BaseListFragment;
import com.lanrerex.photopick.base.CommonAdapter;
import com.lanrerex.photopick.base.DoctorApp;
import com.lanrerex.kkzxysb.api.DoctorApi;
import com.lanrerex.kkzxysb.api.HttpClient;
import com.lanrerex.kkzxysb.model.BillIncome;
import com.lanrerex.kkzxysb.model.BillIncomeDetail;

import java.util.List;

public class PhoneIncomeFragment extends BaseListFragment
{
	/**
	 * Despite its name, this field holds the list adapter. updateList reads its count and adds to
	 * or replaces its data.
	 */
	CommonAdapter<BillIncomeDetail> consultList;
	int pageIndex = 1;
	int pageSize = 10;
	private BillIncome billIncome;
	private String currencySymbol = "￥";
	/**
	 * isRefresh true appends the page to the rows shown and false replaces them. A null or empty
	 * page turns the loading view on, unless it is appended to rows already shown.
	 */
	void updateList(boolean isRefresh, List<BillIncomeDetail> consultList)
	{
		// For example, an empty page 2 appended to ten rows already shown hides the loading view,
		// while an empty page 1 always shows it.
		if ((consultList == null || consultList.size() == 0) && (!isRefresh || this.consultList.getCount() == 0))
			setLoadingVisibility(View.VISIBLE);
		else
			setLoadingVisibility(View.GONE);

		if (isRefresh)
			this.consultList.addData(consultList);
		else
			this.consultList.replaceData(consultList);
	}

	private void loadData(final int pageNo)
	{
		// No request is made once the fragment is detached.
		if (!detached)
		{
			// When no argument was passed, the new BillIncome from onCreateView supplies whatever
			// getJYRQ() it returns.
			HttpClient.get(DoctorApi.getIncomeDetails(DoctorApp.getInstance().getDoctorInfo().getYSBH(), billIncome.getJYRQ(), "DHZX", pageNo, pageSize),
					new PhoneIncomeCallback(this, "List", new PhoneIncomeTypeToken(this).getType(), pageNo));
		}
	}

	@Override
	public void findViews()
	{
		super.findViews();
	}

	@Override
	public void setupListView()
	{
		super.setupListView();
	}

	@Override
	public void initData()
	{
		super.initData();
		setEmptyText("本月无电话咨询收入");
		// The loading view is shown from the start, because the adapter begins empty and nothing
		// is read from a cache here.
		setLoadingVisibility(View.VISIBLE);
		consultList = new PhoneIncomeAdapter(this, R.layout.item_income_phone_consult);
		listView.setAdapter(consultList);
		// The first load always asks for page 1, whatever pageIndex holds.
		loadData(1);
	}

	@Override
	protected void loadData()
	{
		super.loadData();
		// super.loadData() runs first, then the request asks for pageIndex, which the callback
		// moved on only after a full page.
		loadData(pageIndex);
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
	{
		// A missing or null "data" argument is replaced by a new BillIncome, so loadData always
		// has an object to read getJYRQ() from.
		if (getArguments() != null && getArguments().getSerializable("data") != null)
			billIncome = (BillIncome) getArguments().getSerializable("data");
		else
			billIncome = new BillIncome();
		return super.onCreateView(inflater, container, savedInstanceState);
	}

	@Override
	public void onPullDownToRefresh(com.handmark.pulltorefresh.library.PullToRefreshBase refreshView)
	{
		loadData(1);
	}

	@Override
	public String getTitle()
	{
		return "电话咨询";
	}

	@Override
	public void onActivityCreated(Bundle savedInstanceState)
	{
		super.onActivityCreated(savedInstanceState);
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id)
	{
		super.onItemClick(parent, view, position, id);
	}
}
