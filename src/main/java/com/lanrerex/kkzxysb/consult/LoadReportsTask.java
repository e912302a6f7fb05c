/*
 * Background task that fills the report list from the local database and starts the page-1 network
 * request. The loading indicator is scheduled first. The local query and the request run on the
 * worker thread. The local rows then replace the adapter contents on the main thread.
 */
package com.lanrerex.kkzxysb.consult;

import android.os.AsyncTask;

import com.lanrerex.kkzxysb.model.ReportInfo;

import java.util.List;

/**
 * 加载本地报告列表数据，并请求第一页
 */
class LoadReportsTask extends AsyncTask<Void, Integer, List<ReportInfo>> {

	final ReportListFragment owner;

	LoadReportsTask(ReportListFragment owner) {
		this.owner = owner;
	}

	@Override
	protected List<ReportInfo> doInBackground(Void... params) {
		List<ReportInfo> reports = owner.queryLocalReports();
		owner.loadReports(1);
		return reports;
	}

	@Override
	protected void onPreExecute() {
		super.onPreExecute();
		owner.showLoadingDelayed(300L);
	}

	@Override
	protected void onPostExecute(List<ReportInfo> reports) {
		super.onPostExecute(reports);
		// A null query result leaves the list as it is, while an empty list still replaces it and
		// shows the empty view.
		if (reports != null) {
			owner.setData(false, reports);
		}
	}

	@Override
	protected void onProgressUpdate(Integer... values) {
		super.onProgressUpdate(values);
	}
}
