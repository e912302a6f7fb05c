/*
 * Maps the free chat list's pull gestures to loadList with pages of 10. Pulling down loads page
 * pageIndex with type 4097 while autoRefresh is on, and otherwise ends the refresh with a toast.
 * Pulling up reloads with type 4098.
 */
package com.lanrerex.doctor;

import android.widget.ListView;

import com.handmark.pulltorefresh.library.PullToRefreshBase;

class FreeChatRefreshListener implements PullToRefreshBase.OnRefreshListener2<ListView> {
	final DoctorVersionFreeChatActivity activity;

	FreeChatRefreshListener(DoctorVersionFreeChatActivity chatActivity) {
		activity = chatActivity;
	}

	public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {
		if (activity.autoRefresh) {
			activity.loadList(4097, activity.pageIndex, 10, refreshView);
		} else {
			refreshView.onRefreshComplete();
			activity.showToast("没有更多记录");
		}
	}

	@Override
	public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {
		// Reload always starts at page 1, unless hasMessageInProgress returns true.
		if (activity.hasMessageInProgress()) {
			refreshView.onRefreshComplete();
		} else {
			activity.loadList(4098, 1, 10, refreshView);
		}
	}

}
