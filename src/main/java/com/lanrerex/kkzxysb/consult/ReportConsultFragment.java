/*
 * Lists finished report readings in pages of 10. loadReports fetches a page, and its callback
 * replaces the adapter's reports on page 1 or appends later pages. Each resume and each pull-down
 * start again from page 1. Load-more uses pageNumber, which moves on only after a full page.
 * Tapping a row opens that report's web page.
 */
package com.lanrerex.kkzxysb.consult;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.lanrerex.doctor.R;
import com.lanrerex.doctor.ReportWebViewActivity;
import com.lanrerex.doctor.chat.ReportListAdapter;
import com.lanrerex.kkzxysb.api.ApiResponseCallback;
import com.lanrerex.kkzxysb.api.DoctorApi;
import com.lanrerex.kkzxysb.api.HttpClient;
import com.lanrerex.kkzxysb.model.ReportInfo;
import com.lanrerex.kkzxysb.model.ReportInfoResult;
import com.lanrerex.kkzxysb.model.ResponseEntity;
import com.lanrerex.photopick.base.BaseListFragment;
import com.lanrerex.photopick.base.DoctorApp;

import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;

/**
 * 已完成的报告解读列表 Fragment
 */
public class ReportConsultFragment extends BaseListFragment {
	ReportListAdapter adapter;
	/** 页码 */
	int pageNumber = 1;

	@Override
	public void initData() {
		super.initData();
		setEmptyText("暂无已完成的报告");
		adapter = new ReportListAdapter(getActivity());
		listView.setAdapter(adapter);
	}

	@Override
	protected void loadData() {
		loadReports(pageNumber);
	}

	@Override
	public void onPullDownToRefresh(PullToRefreshBase refreshView) {
		loadReports(1);
	}

	@Override
	public void onResume() {
		super.onResume();
		// Page 1 is reloaded each time the fragment resumes, including the first time.
		loadReports(1);
	}

	void loadReports(final int page) {
		HttpClient.get(DoctorApi.getFinishedReportList(DoctorApp.getInstance()
				.getDoctorInfo().getYSBH(), page, 10),
				new ApiResponseCallback<ReportInfoResult>("ResultList", ReportInfoResult.class) {
					@Override
					public void onEntityReceived(ResponseEntity<ReportInfoResult> entity) {
						if (detached) {
							return;
						}
						listView.onRefreshComplete();
						List<ReportInfo> reports = entity.data == null ? null : entity.data.getBGJDList();
						// Page 1 replaces the reports even when they are null, while a null later
						// page leaves the list as it is.
						if (page == 1) {
							adapter.setReports(reports);
						} else if (reports != null) {
							adapter.appendReports(reports);
						}
						// Exactly 10 reports, for example on page 2, set pageNumber to 3. Fewer
						// leave it unchanged, so load-more asks for the same page again.
						if (reports != null && reports.size() == 10) {
							firstLoad = true;
							pageNumber = page + 1;
						}
						// After each reply the loading area shows whenever the adapter holds no
						// rows.
						setLoadingVisibility(adapter.getCount() > 0 ? View.GONE : View.VISIBLE);
					}

					@Override
					public void onError(String message) {
						if (!detached) {
							listView.onRefreshComplete();
						}
					}

					@Override
					protected String extractField(JSONArray jsonArray, String name)
							throws JSONException {
						// The first ResultList object is the ReportInfoResult's JSON.
						return jsonArray.getJSONObject(0).toString();
					}
				});
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		Intent intent = new Intent(getActivity(), ReportWebViewActivity.class);
		intent.putExtra("Title", getActivity().getString(R.string.report_main_request_title));
		intent.putExtra("WebURL", DoctorApi.viewReport(DoctorApp.getInstance().getDoctorInfo()
				.getYSBH(), adapter.getReports().get(position).getJDID()));
		startActivity(intent);
	}
}
