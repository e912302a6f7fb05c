/*
 * Handles one page of the in-progress report list for ReportReplyFragment. The first ResultList
 * object is parsed as a ReportInfoResult, and its reports fill or extend the list and are saved
 * locally. An empty page 1 clears the list and an empty later page shows a network error toast.
 * Replies and errors that arrive after detaching are dropped.
 */
package com.lanrerex.kkzxysb.consult;

import com.lanrerex.kkzxysb.api.ApiResponseCallback;
import com.lanrerex.kkzxysb.model.ReportInfo;
import com.lanrerex.kkzxysb.model.ReportInfoResult;
import com.lanrerex.kkzxysb.model.ResponseEntity;
import com.lanrerex.kkzxysb.util.Logger;

import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;

/**
 * 查询医生处理中的报告列表 回调
 */
class ReportInfoCallback extends ApiResponseCallback<ReportInfoResult> {
	final ReportReplyFragment owner;

	/** 页码 */
	private final int page;

	ReportInfoCallback(ReportReplyFragment owner, String operationName,
			Class clazz, int page) {
		super(operationName, clazz);
		this.owner = owner;
		this.page = page;
	}

	@Override
	public void onEntityReceived(ResponseEntity<ReportInfoResult> entity) {
		if (!owner.detached) {
			owner.hideLoadingDialog();
			owner.listView.onRefreshComplete();
			List<ReportInfo> reports = entity.data == null ? null : entity.data.getBGJDList();
			if (reports != null && reports.size() > 0) {
				owner.setData(page != 1, reports);
				// A full page of 10 moves pageNumber to page + 1. For example, page 3 sets it to
				// 4.
				if (reports.size() == 10) {
					owner.firstLoad = true;
					owner.pageNumber = page + 1;
				}
				// Only non-empty pages are saved.
				owner.saveReports(reports);
			} else if (page == 1) {
				owner.setData(false, null);
			} else {
				owner.showNetErrorToast();
			}
		}
	}

	@Override
	public void onError(String message) {
		if (!owner.detached) {
			Logger.log("查询处理中的报告列表失败");
			owner.hideLoadingDialog();
			owner.listView.onRefreshComplete();
		}
	}

	@Override
	protected String extractField(JSONArray jsonArray, String name)
			throws JSONException {
		return jsonArray.getJSONObject(0).toString();
	}
}
