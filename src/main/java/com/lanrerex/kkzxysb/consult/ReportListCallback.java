/*
 * Handles one page of report interpretation records for ReportFragment. It replaces or appends to
 * reportList, moves pageIndex forward after a full page, and redraws the list. Nothing happens
 * once the fragment is detached.
 */
package com.lanrerex.kkzxysb.consult;

import com.lanrerex.kkzxysb.api.ApiResponseCallback;
import com.lanrerex.kkzxysb.model.ReportInfo;
import com.lanrerex.kkzxysb.model.ResponseEntity;
import com.lanrerex.kkzxysb.util.Logger;

import java.lang.reflect.Type;
import java.util.List;

class ReportListCallback extends
		ApiResponseCallback<List<ReportInfo>> {
	final ReportFragment owner;

	private final int page;

	ReportListCallback(ReportFragment owner, String operationName,
			Type clazz, int page) {
		super(operationName, clazz);
		this.owner = owner;
		this.page = page;
	}

	@Override
	public void onEntityReceived(
			ResponseEntity<List<ReportInfo>> entity) {
		// When detached, the whole response is ignored, including the paging state.
		if (!owner.detached) {
			owner.hideLoadingDialog();
			owner.listView.onRefreshComplete();
			if (entity.data != null && entity.data.size() > 0) {
				// Equal to pageSize means more pages may exist. For example, 10 of 10 on page 1
				// sets pageIndex to 2.
				if (entity.data.size() == owner.pageSize) {
					owner.firstLoad = true;
					owner.pageIndex = page + 1;
				}
				if (page == 1) {
					owner.reportList = entity.data;
				} else {
					// Needs reportList to be non-null from an earlier page.
					owner.reportList.addAll(entity.data);
				}
			} else {
				if (page == 1) {
					// An empty first page clears the list, and an empty later page only shows a
					// toast.
					owner.reportList = null;
				} else {
					owner.showNetErrorToast();
				}
			}
			owner.refreshList();
		}
	}

	@Override
	public void onError(String message) {
		if (!owner.detached) {
			owner.listView.onRefreshComplete();
			owner.hideLoadingDialog();
			Logger.log("查询报告解读记录失败：" + message);
		}
	}
}
