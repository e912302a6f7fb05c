/*
 * Lists reports this doctor has already handled. Local rows for this doctor with JDZTCODE "N" are
 * shown as soon as the activity is created. Page 1 is then fetched from the server on every resume
 * and on pull-to-refresh. A broadcast receiver and the event bus are active between onStart and
 * onStop. A ReportInfo event reloads the local list. The host activity must implement
 * MessageHandler.
 */
package com.lanrerex.kkzxysb.consult;

import android.app.Activity;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.TextView;

import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.lanrerex.doctor.R;
import com.lanrerex.doctor.ReportWebViewActivity;
import com.lanrerex.doctor.chat.ReportListAdapter;
import com.lanrerex.photopick.base.BaseListFragment;
import com.lanrerex.photopick.base.DoctorApp;
import com.lanrerex.kkzxysb.callback.MessageHandler;
import com.lanrerex.kkzxysb.api.DoctorApi;
import com.lanrerex.kkzxysb.api.HttpClient;
import com.lanrerex.kkzxysb.api.PatientsDao;
import com.lanrerex.kkzxysb.model.PushMsgEx;
import com.lanrerex.kkzxysb.model.ReportInfo;
import com.lanrerex.kkzxysb.model.ReportInfoResult;

import java.util.List;

public class ReportReplyFragment extends BaseListFragment {
	ReportListAdapter adapter;
	/** 页码 */
	int pageNumber = 1;

	MessageHandler listener;

	/**
	 * Registered in onStart and unregistered in onStop.
	 */
	ReportPushReceiver replyReceiver = new ReportPushReceiver(
			this);

	private void loadUnreadReports() {
		setData(false, findUnreadReports());
	}

	/**
	 * Rows for the current doctor with JDZTCODE "N", ordered by dateTime.
	 */
	List<ReportInfo> findUnreadReports() {
		return PatientsDao.getInstance()
				.findList(
						com.lidroid.xutils.db.sqlite.Selector.from(ReportInfo.class)
								.where("YSBH", "=",
										DoctorApp.getInstance().getDoctorInfo()
												.getYSBH()).and("JDZTCODE", "=", "N").orderBy("dateTime", true));
	}

	Handler handler10 = new ReportTabHandler(this);

	private void registerReplyReceiver() {
		IntentFilter filter = new IntentFilter("com.lanrerex.kkzxysb.jpush.FREE_MESSAGE_RECEIVED_ACTION");
		// Priority 1000 lets this receiver run early when the broadcast is ordered.
		filter.setPriority(1000);
		getActivity().registerReceiver(replyReceiver, filter);
	}

	void handlePush(PushMsgEx pushEntity) {
		// The push entity itself is not passed on, and EmptyListCheckTask gets only the fragment.
		new Thread(new EmptyListCheckTask(ReportReplyFragment.this)).start();
	}

	void saveReports(List<ReportInfo> reports) {
		// Saving runs on a new thread so the database work stays off the caller's thread.
		new Thread(new UnreadReportTask(
				ReportReplyFragment.this, reports)).start();
	}

	private void loadReplies(boolean storeLocal, final int page) {

		// Asks for the handled list with a page size of 10. ReportInfoCallback receives the page
		// so it can apply the response.
		HttpClient.get(DoctorApi.getHandledReportList(DoctorApp.getInstance()
				.getDoctorInfo().getYSBH(), page, 10),
				new ReportInfoCallback(ReportReplyFragment.this, "ResultList",
						ReportInfoResult.class, page));

	}

	/**
	 * Same replace-or-append rule as ReportListFragment.setData. Replace also resets the list
	 * selection.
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
			setLoadingVisibility(View.GONE);
		} else {
			setLoadingVisibility(View.VISIBLE);
		}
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
		setEmptyText("您还没有回复咨询");
		adapter = new ReportListAdapter(getActivity());
		listView.setAdapter(adapter);
	}

	@Override
	protected void loadData() {
		loadReplies(true, pageNumber);
	}

	boolean isRead(ReportInfo consultEntity) {
		return false;
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		return super.onCreateView(inflater, container, savedInstanceState);
	}

	@Override
	public void setLoadingVisibility(int visibility) {
		// Touches only pull_to_refresh_empty. It does nothing before the view exists or when that id is
		// missing.
		if (null != getView()) {
			View s = getView().findViewById(R.id.pull_to_refresh_empty);
			if (s != null) {
				Log.e("BaseActivity", "View.visibility");
				s.setVisibility(visibility);
			}
		}
	}

	@Override
	public void onAttach(Activity activity) {
		super.onAttach(activity);
		// This makes sure that the container activity has implemented
		// the callback interface. If not, it throws an exception
		try {
			listener = (MessageHandler) activity;
		} catch (ClassCastException e) {
			throw new ClassCastException(activity.toString()
					+ "must implement OnArticleFreeSelectedListener");
		}
	}

	@Override
	public void onPullDownToRefresh(PullToRefreshBase refreshView) {
		loadReplies(false, 1);
	}
	
	/**
	 * Besides setting the text, this forces the empty view visible. It does nothing before the
	 * view exists.
	 */
	@Override
	public void setEmptyText(String emptyText) {
		if (null != getView()) {
			View s = getView().findViewById(R.id.pull_to_refresh_empty);
			if (s != null) {
				s.setVisibility(View.VISIBLE);
				// Expects a txt view to exist whenever pull_to_refresh_empty does.
				TextView empty = (TextView) getView().findViewById(
						R.id.txt);
				empty.setText(emptyText);
			}
		}
	}
	
	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
		// Local unread rows fill the list before any network result arrives.
		loadUnreadReports();
	}

	@Override
	public void onStart() {
		super.onStart();
		// The receiver and the bus registration made here are undone in onStop.
		registerReplyReceiver();
		de.greenrobot.event.EventBus.getDefault().register(this);
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		super.onItemClick(parent, view, position, id);
		Intent intent = new Intent(getActivity(), ReportWebViewActivity.class);
		intent.putExtra("Title",getActivity().getString(R.string.report_main_request_title));
		// The row at position must still be in the adapter, because its JDID builds the report
		// URL.
		intent.putExtra("WebURL",DoctorApi.viewReport(DoctorApp.getInstance().getDoctorInfo().getYSBH(), adapter.getReports().get(position).getJDID()));
		intent.putExtra("WebCache", true);
		startActivity(intent);
	}

	@Override
	public void onResume() {
		super.onResume();
		// Each resume asks the server for page 1 again.
		loadReplies(true, 1);
	}

	@Override
	public void onStop() {
		// Must pair with registerReplyReceiver in onStart. Unregistering a receiver that is not
		// registered throws IllegalArgumentException.
		getActivity().unregisterReceiver(replyReceiver);
		de.greenrobot.event.EventBus.getDefault().unregister(this);
		super.onStop();
	}

	public void onEventMainThread(ReportInfo newReport) {
		// Any ReportInfo posted on the bus makes the list reload from the database.
		loadUnreadReports();
	}
}
