package com.lanrerex.doctor;

import android.widget.ListView;

import com.handmark.pulltorefresh.library.e;
import com.handmark.pulltorefresh.library.m;

class FreeChatRefreshListener implements m<ListView> {
	final DoctorVersionFreeChatActivity activity;

	FreeChatRefreshListener(DoctorVersionFreeChatActivity arg1) {
		activity = arg1;
	}

	/**
	 * Older pages load from pageIndex, 10 rows each; with nothing more, the user gets a toast
	 * instead.
	 */
	public void a(e<ListView> arg3) {
		if (activity.hasMore) {
			activity.loadList(4097, activity.pageIndex, 10, arg3);
		} else {
			arg3.k();
			activity.showToast("没有更多记录");
		}
	}

	@Override
	public void b(e<ListView> arg3) {
		// Reload always starts at page 1, unless restoreLoginState returns true.
		if (activity.restoreLoginState()) {
			arg3.k();
		} else {
			activity.loadList(4098, 1, 10, arg3);
		}
	}

}
