package com.lanrerex.doctor;

import android.widget.ListView;

import com.handmark.pulltorefresh.library.e;
import com.handmark.pulltorefresh.library.m;

class CommentRefreshListener implements m<ListView> {

	final DoctorVersionCommentListActivity activity;

	CommentRefreshListener(DoctorVersionCommentListActivity activity) {
		super();
		this.activity = activity;
	}

	/**
	 * Both callbacks only call k() on the refresh view and load no data.
	 */
	@Override
	public void a(e<ListView> refreshView) {
		refreshView.k();
	}

	@Override
	public void b(e<ListView> refreshView) {
		refreshView.k();
	}
	
}
