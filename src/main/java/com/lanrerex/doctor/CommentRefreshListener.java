/*
 * Pull-to-refresh listener for the comment list activity that handles pulls in both directions on
 * a ListView.
 */
package com.lanrerex.doctor;

import android.widget.ListView;

import com.handmark.pulltorefresh.library.PullToRefreshBase;

class CommentRefreshListener implements PullToRefreshBase.OnRefreshListener2<ListView> {

	final DoctorVersionCommentListActivity activity;

	CommentRefreshListener(DoctorVersionCommentListActivity activity) {
		super();
		this.activity = activity;
	}

	/**
	 * Both callbacks only call onRefreshComplete() on the refresh view and load no data.
	 */
	@Override
	public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {
		// Ending the refresh at once takes the view out of its refreshing state, so the indicator
		// does not stay on screen.
		refreshView.onRefreshComplete();
	}

	@Override
	public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {
		refreshView.onRefreshComplete();
	}
	
}
