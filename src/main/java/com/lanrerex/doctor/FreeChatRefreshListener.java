package com.lanrerex.doctor;

import android.widget.ListView;

import com.handmark.pulltorefresh.library.PullToRefreshBase;

class FreeChatRefreshListener implements PullToRefreshBase.OnRefreshListener2<ListView> {
	final DoctorVersionFreeChatActivity activity;

	FreeChatRefreshListener(DoctorVersionFreeChatActivity arg1) {
		activity = arg1;
	}

	/**
	 * Older pages load from pageIndex, 10 rows each; with nothing more, the user gets a toast
	 * instead.
	 */
	public void onPullDownToRefresh(PullToRefreshBase<ListView> arg3) {
		if (activity.autoRefresh) {
			activity.loadList(4097, activity.pageIndex, 10, arg3);
		} else {
			arg3.onRefreshComplete();
			activity.showToast("没有更多记录");
		}
	}

	@Override
	public void onPullUpToRefresh(PullToRefreshBase<ListView> arg3) {
		// Reload always starts at page 1, unless hasMessageInProgress returns true.
		if (activity.hasMessageInProgress()) {
			arg3.onRefreshComplete();
		} else {
			activity.loadList(4098, 1, 10, arg3);
		}
	}

}
