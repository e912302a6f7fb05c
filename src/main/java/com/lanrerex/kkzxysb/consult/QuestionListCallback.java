/*
 * Handles one page of the free-consult question search for ConsultSearchFragment. The first
 * ResultList object is parsed as a WTList, and its questions fill or extend the list. A page 1
 * with no questions clears the list, and an empty later page shows a network error toast. Every
 * reply that arrives before detaching is then saved locally with its page number.
 */
package com.lanrerex.kkzxysb.consult;

import com.lidroid.xutils.exception.DbException;
import com.lanrerex.kkzxysb.api.ApiResponseCallback;
import com.lanrerex.kkzxysb.model.ResponseEntity;
import com.lanrerex.kkzxysb.model.WTJBXX;
import com.lanrerex.kkzxysb.model.WTList;
import com.lanrerex.kkzxysb.util.Logger;

import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;

/**
 * 查询免费咨询问题列表 回调：ResultList 的第一个对象是 WTList。
 */
class QuestionListCallback extends ApiResponseCallback<WTList> {
	final ConsultSearchFragment owner;

	/** 页码 */
	private final int page;

	QuestionListCallback(ConsultSearchFragment owner, int page) {
		super("ResultList", WTList.class);
		this.owner = owner;
		this.page = page;
	}

	@Override
	protected String extractField(JSONArray jsonArray, String name) throws JSONException {
		return jsonArray.getJSONObject(0).toString();
	}

	@Override
	public void onEntityReceived(ResponseEntity<WTList> entity) {
		if (owner.detached)
			return;
		owner.hideLoadingDialog();
		owner.listView.onRefreshComplete();
		// A null data field is handled the same as an empty question list.
		List<WTJBXX> questions = entity.data == null ? null : entity.data.getWTList();
		if (questions != null && questions.size() > 0) {
			owner.setData(page != 1, questions);
			// A full page of 10 lets the next pull ask for the page after it.
			if (questions.size() == 10) {
				owner.firstLoad = true;
				owner.pageNumber = page + 1;
			}
		} else if (page == 1) {
			owner.setData(false, null);
		} else {
			owner.showNetErrorToast();
		}
		// The save runs for every reply, including null or empty questions. A DbException is
		// printed and otherwise ignored.
		try {
			owner.saveQuestions(questions, page);
		} catch (DbException e) {
			e.printStackTrace();
		}
	}

	@Override
	public void onError(String message) {
		if (!owner.detached) {
			Logger.log("查询免费咨询问题列表失败");
			owner.hideLoadingDialog();
			owner.listView.onRefreshComplete();
		}
	}
}
