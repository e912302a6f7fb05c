/*
 * Lists one member's report entries for the signed-in doctor and opens a tapped report in a web
 * view activity. Pages are requested with the doctor's getYSBH(), the member id, the page number
 * and pageSize. Each reply goes to ReportListCallback with the key "BGJDList" and the type from
 * ReportInfoListType. Unlike the consult lists, it reads no cached rows, so the list starts empty
 * until a reply arrives.
 */
package com.lanrerex.kkzxysb.consult;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;

import com.lanrerex.doctor.R;
import com.lanrerex.doctor.ReportWebViewActivity;
import com.lanrerex.photopick.base.BaseListFragment;
import com.lanrerex.photopick.base.CommonAdapter;
import com.lanrerex.photopick.base.DoctorApp;
import com.lanrerex.kkzxysb.api.DoctorApi;
import com.lanrerex.kkzxysb.api.HttpClient;
import com.lanrerex.kkzxysb.model.ReportInfo;

import java.util.ArrayList;
import java.util.List;

public class ReportFragment extends BaseListFragment
{
	CommonAdapter<ReportInfo> adapter;
	List<ReportInfo> reportList;
	int pageIndex = 1;
	int pageSize = 10;
	String memberId;

	/**
	 * Turns the loading view on when reportList is null or empty and off otherwise, then passes
	 * reportList to the adapter.
	 */
	void refreshList()
	{
		if (reportList == null || reportList.size() == 0)
			setLoadingVisibility(View.VISIBLE);
		else
			setLoadingVisibility(View.GONE);
		adapter.resetData(reportList);
	}

	private void loadData(final int pageNo)
	{
		// A missing member id skips the request and only hides the loading dialog.
		if (TextUtils.isEmpty(memberId))
			hideLoadingDialog();
		else
			HttpClient.get(DoctorApi.getUserReportList(DoctorApp.getInstance().getDoctorInfo().getYSBH(), memberId, pageNo, pageSize),
					new ReportListCallback(this, "BGJDList", new ReportInfoListType(this).getType(), pageNo));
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
		setEmptyText("暂无咨询记录");
	}

	@Override
	public void initData()
	{
		super.initData();
		adapter = new ReportInfoItem(this, R.layout.item_consult_list);
		listView.setAdapter(adapter);
		// At this point reportList is still the empty list set in onCreateView, so this call turns
		// the loading view on before the first request.
		refreshList();
		showLoadingDelayed(300L);
		// pageIndex starts at 1, so the first request is for page 1.
		loadData(pageIndex);
	}

	@Override
	protected void loadData()
	{
		// Requests whatever page is currently held in pageIndex.
		loadData(pageIndex);
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
	{
		Bundle bundle = getArguments();
		if (bundle != null)
			memberId = bundle.getString("BUNDLE_JB_MESSAGE_HYBH");
		// A fresh empty list is set each time the view is created, before the base class builds
		// it.
		reportList = new ArrayList<ReportInfo>();
		return super.onCreateView(inflater, container, savedInstanceState);
	}

	@Override
	public void onPullDownToRefresh(com.handmark.pulltorefresh.library.PullToRefreshBase refreshView)
	{
		// A pull-down always requests page 1.
		loadData(1);
	}

	@Override
	public String getTitle()
	{
		return "报告解读";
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
		// The web view receives a title from R.string.title_report, a URL built from the doctor's
		// getYSBH() and the tapped row's getJDID(), and WebCache set to true.
		Intent i = new Intent(getActivity(), ReportWebViewActivity.class);
		i.putExtra("Title", getActivity().getString(R.string.title_report));// 固定标题
		i.putExtra("WebURL", DoctorApi.viewReport(DoctorApp.getInstance().getDoctorInfo().getYSBH(), adapter.getData().get(position).getJDID()));
		i.putExtra("WebCache", true);
		startActivity(i);
	}
}
