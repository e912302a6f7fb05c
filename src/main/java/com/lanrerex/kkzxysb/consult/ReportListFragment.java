/*
 * Lists new reports no doctor has taken yet and lets the doctor take one. LoadReportsTask shows
 * the locally cached unassigned rows and requests page 1, which ReportResultCallback merges in. A
 * click is allowed only while lockedCount is below 3. A successful check opens the report and
 * posts an event that removes the row and raises lockedCount. The fragment registers on the event
 * bus in onCreateView and onStart, and unregisters in onStop.
 */
package com.lanrerex.kkzxysb.consult;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;

import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.lanrerex.doctor.chat.ReportListAdapter;
import com.lanrerex.photopick.base.BaseListFragment;
import com.lanrerex.photopick.base.DoctorApp;
import com.lanrerex.kkzxysb.api.DoctorApi;
import com.lanrerex.kkzxysb.api.HttpClient;
import com.lanrerex.kkzxysb.api.PatientsDao;
import com.lanrerex.kkzxysb.model.ReportInfo;
import com.lanrerex.kkzxysb.model.ReportInfoResult;
import com.lanrerex.kkzxysb.model.WTJBXX;
import com.lanrerex.kkzxysb.model.event.EventReportLockNumber;
import com.lanrerex.kkzxysb.model.event.EventReportRefresh;
import com.lanrerex.kkzxysb.util.Logger;
import com.lanrerex.photopick.widgets.BottomDialog;

import java.util.List;

/**
 * 报告解读列表 Fragment
 * 
 */
public class ReportListFragment extends BaseListFragment {
	ReportListAdapter adapter;
	/** 页码 */
	int pageNumber = 1;
	/**
	 * Number of reports this doctor currently holds. The server response, 4101 and 4103 events and
	 * EventReportLockNumber all update it.
	 */
	int lockedCount = 0;

	/**
	 * Append adds rows after the current ones. Replace swaps the adapter data and resets the
	 * selection. The empty view follows whether the given list has rows.
	 */
	public void setData(boolean append, List<ReportInfo> consultEntities) {
		if (append) {
			adapter.appendReports(consultEntities);
		} else {
			adapter.setReports(consultEntities);
			listView.getRefreshableView().setSelection(
					listView.getRefreshableView().getTop());
		}
		if (consultEntities != null && consultEntities.size() > 0) {

			Logger.log(consultEntities.toString());

			setLoadingVisibility(View.GONE);
		} else {
			setLoadingVisibility(View.VISIBLE);
		}
	}

	/** 获取本地数据库中未分配医生的报告列表 */
	final List<ReportInfo> queryLocalReports() {
		return PatientsDao
				.getInstance()
				.findList(
						com.lidroid.xutils.db.sqlite.Selector.from(ReportInfo.class)
								.where("YSBH", "=", "")
								.or("YSBH", "=", null));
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
		setEmptyText("没有搜索到可咨询信息");
		adapter = new ReportListAdapter(getActivity());
		listView.setAdapter(adapter);
		// Local rows and page 1 are both loaded off the main thread by this task.
		new LoadReportsTask(this).execute();
	}

	@Override
	protected void loadData() {
		loadReports(pageNumber);
	}

	/**
	 * Caps held reports at 3. For example, 2 held allows another one and 3 held blocks it.
	 */
	public boolean canConsult() {
		return lockedCount < 3;
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		// onStart checks isRegistered before registering again, so the registration made here is
		// not repeated.
		de.greenrobot.event.EventBus.getDefault().register(this);
		return super.onCreateView(inflater, container, savedInstanceState);
	}

	@Override
	public void onPullDownToRefresh(PullToRefreshBase refreshView) {
		loadReports(1);
	}

	public void onEvent(EventReportLockNumber event) {
		lockedCount = event.getLockReportNumber();
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		super.onItemClick(parent, view, position, id);
		if (canConsult()) {
			ReportInfo info = adapter.getReports().get(position);
			// The clicked item is marked with this doctor's id before the check request.
			info.setYSBH(DoctorApp.getInstance().getDoctorInfo().getYSBH());
			
			requestDetail(info, position);
		}else{
			// Over the limit, a bottom dialog is shown whose cancel button only closes it.
			BottomDialog bottomDialog = new BottomDialog(getActivity(), true);
			bottomDialog.setClickListener(new CancelClickListener(this));
			bottomDialog.init();
		}
	}
	
	/**
	 * The signing check goes to ReportWebCallback. On success it opens the report, and on failure
	 * it drops the row at position.
	 */
	private void requestDetail(final ReportInfo info, final int position) {
		showLoadingDelayed(200L);
		HttpClient.get(
				DoctorApi.checkReportSigned(DoctorApp.getInstance()
						.getDoctorInfo().getYSBH(), info.getJDID()),
				new ReportWebCallback(this, "ResultList", String.class,info,position));
	}

	public void onEventMainThread(EventReportRefresh event) {
		switch (event.getOperCode()) {
		// 4101 comes from ReportWebCallback after a report is taken. The row is removed only if
		// the position is a valid index in the current list.
		case 4101:
			lockedCount++;
			if (null != adapter.getReports() && event.getReportPosition() > -1 && event.getReportPosition() < adapter.getReports().size()) {
				adapter.getReports().remove(event.getReportPosition());
				adapter.notifyDataSetChanged();
			}
			break;
		case 4103:
			lockedCount--;
			break;
		}
	}
	
	/**
	 * A WTJBXX event reloads the list from the local unassigned rows only.
	 */
	public void onEventMainThread(WTJBXX consult) {
		setData(false, queryLocalReports());
	}

	void loadReports(final int page) {

		// Stops requests once the fragment is detached. The call from LoadReportsTask runs on a
		// worker thread.
		if (detached)
			return;

		// The page size of 10 here matches the full-page test in ReportResultCallback.
		HttpClient.get(DoctorApi.getNewReportList(DoctorApp.getInstance()
				.getDoctorInfo().getYSBH(), page, 10),
				new ReportResultCallback(ReportListFragment.this, "ResultList",
						ReportInfoResult.class, page));

	}

	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
		setupListView();
		initData();
	}

	@Override
	public void onStart() {
		super.onStart();
		if (!de.greenrobot.event.EventBus.getDefault().isRegistered(this)) {
			de.greenrobot.event.EventBus.getDefault().register(this);
		}
	}

	@Override
	public void onResume() {
		super.onResume();
	}

	@Override
	public void onStop() {
		// Pairs with the registration in onCreateView and onStart.
		de.greenrobot.event.EventBus.getDefault().unregister(this);

		super.onStop();
	}
}
