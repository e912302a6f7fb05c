/*
 * Handles the paged new-report response for ReportListFragment. It sets lockedCount from the
 * server, replaces or appends the visible rows, and moves pageNumber forward after a full page of
 * 10. It then stores the received rows locally with a blank YSBH, so queryLocalReports can show
 * them next time. extractField picks the first element of the response array as the data to parse.
 */
package com.lanrerex.kkzxysb.consult;

import com.lanrerex.kkzxysb.api.ApiResponseCallback;
import com.lanrerex.kkzxysb.api.PatientsDao;
import com.lanrerex.kkzxysb.model.ReportInfo;
import com.lanrerex.kkzxysb.model.ReportInfoResult;
import com.lanrerex.kkzxysb.model.ResponseEntity;
import com.lanrerex.kkzxysb.util.Logger;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;

/**
 * 查询待回复的咨询问题列表 回调
 */
class ReportResultCallback extends
		ApiResponseCallback<ReportInfoResult> {
	final ReportListFragment owner;

	/** 页码 */
	private final int page;

	ReportResultCallback(ReportListFragment owner, String operationName,
			Class clazz, int currentPage) {
		super(operationName, clazz);
		this.owner = owner;
		this.page = currentPage;
	}

	@Override
	public void onEntityReceived(ResponseEntity<ReportInfoResult> entity) {
		if (!owner.detached) {
			owner.hideLoadingDialog();
			owner.listView.onRefreshComplete();
			// An empty or missing BGJDList is handled in the else branch.
			if (entity.data != null && entity.data.getBGJDList() != null && entity.data.getBGJDList().size() > 0) {
				owner.lockedCount = entity.data.getMyDealCount();
				if (page == 1) {
					owner.setData(false, entity.data.getBGJDList());
				} else {
					owner.setData(true, entity.data.getBGJDList());
				}
				// 10 is the page size loadReports requests. For example, 10 rows on page 1 set
				// pageNumber to 2.
				if (entity.data.getBGJDList().size() == 10) {
					owner.firstLoad = true;
					owner.pageNumber = page + 1;
				}
				
				// 清空医生编号与解读状态编码后，替换本地未分配医生的报告记录
				List<ReportInfo> reportInfos = new ArrayList<>();
				for (ReportInfo entity2 : entity.data.getBGJDList()) {
					// A blank YSBH makes the stored row count as unassigned in queryLocalReports.
					entity2.setYSBH("");
					entity2.getDateTime();
					entity2.setJDZTCODE("");//报告解读状态的编码
					reportInfos.add(entity2);
				}
				
				// Stored through replaceWhere scoped to rows with YSBH "", the same set the loop
				// produces.
				PatientsDao
				.getInstance()
				.replaceWhere(ReportInfo.class, com.lidroid.xutils.db.sqlite.WhereBuilder.b("YSBH", "=", ""),
						reportInfos);
			} else {
				if (page == 1) {
					// Passing null clears the adapter and shows the empty view.
					owner.setData(false, null);
				} else {
					owner.showNetErrorToast();
				}
			}
		}
	}

	@Override
	public void onError(String message) {
		if (!owner.detached) {
			Logger.log("查询待回复的咨询问题列表失败");
			owner.hideLoadingDialog();
			owner.listView.onRefreshComplete();
		}
	}

	@Override
	protected String extractField(JSONArray jsonArray, String name)
			throws JSONException {
		// The name argument is not used: the first array element is returned as JSON text. An
		// empty array throws JSONException.
		return jsonArray.getJSONObject(0).toString();
	}

}
