/*
 * Item click listener for the comment list, which receives the comment list activity at
 * construction and keeps it in activity.
 */
package com.lanrerex.doctor;

import android.view.View;
import android.widget.AdapterView;

class CommentItemClickListener implements AdapterView.OnItemClickListener {

	final DoctorVersionCommentListActivity activity;

	CommentItemClickListener(DoctorVersionCommentListActivity activity) {
		super();
		this.activity = activity;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position,
			long id) {
	}
	
}
