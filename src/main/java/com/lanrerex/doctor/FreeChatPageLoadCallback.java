/*
 * Handles one page of free chat history from a pull-to-refresh load. The first ZXXXLists in the
 * response becomes currentLists and goes to onResultLoaded together with the load type given at
 * construction. Empty data shows a toast, and an empty first entry only ends the refresh. A
 * destroyed activity leaves the refresh spinner running, except on the empty-first-entry path.
 */
package com.lanrerex.doctor;

import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.lanrerex.kkzxysb.model.ResponseEntity;
import com.lanrerex.kkzxysb.model.ZXXXLists;
import com.lanrerex.kkzxysb.util.ToastUtil;

import java.lang.reflect.Type;
import java.util.List;

import org.json.JSONArray;

class FreeChatPageLoadCallback extends
		com.lanrerex.kkzxysb.api.ApiResponseCallback<List<ZXXXLists>> {
	final DoctorVersionFreeChatActivity activity;
	private final PullToRefreshBase refresher;
	private final int position;

	FreeChatPageLoadCallback(DoctorVersionFreeChatActivity chatActivity, String apiMethod,
			Type dataType, PullToRefreshBase refreshView, int loadType) {
		super(apiMethod, dataType);
		activity = chatActivity;
		refresher = refreshView;
		// position holds the load type, such as 4097 or 4098 from FreeChatRefreshListener, not a
		// list index.
		position = loadType;
	}

	protected String extractField(JSONArray jsonArray, String method) {
		return jsonArray.toString();
	}

	public void onEntityReceived(ResponseEntity<List<ZXXXLists>> response) {
		activity.hideLoadingDialog();
		if ((response.data == null) || (response.data.size() <= 0)) {
			ToastUtil.showText(activity, "没有更多消息了");
		} else {
			if ((response.data.get(0) == null)
					|| (response.data.get(0).getZXXXList() == null)
					|| (response.data.get(0).getZXXXList().size() == 0)) {
				refresher.onRefreshComplete();
				return;
			} else {
				// currentLists is set before the destroyed check, so the countdown task's timeout
				// step can still read it.
				activity.currentLists = response.data.get(0);
				if (activity.destroyed) {
					return;
				}

				activity.onResultLoaded(position, response.data.get(0));
			}
		}

		if (!activity.destroyed) {
			refresher.onRefreshComplete();
		}
	}

	public void onError(String errorMsg) {
		if (activity.destroyed) {
			return;
		}

		refresher.onRefreshComplete();
		activity.hideLoadingDialog();
		ToastUtil.showText(activity, errorMsg);
	}
}
