/*
 * Adapter for the comment list. It passes its row layout id to CommonAdapter, keeps the owning
 * activity and declares bindView for PlaceholderSerializable items.
 */
package com.lanrerex.doctor;

import android.content.Context;

import com.lanrerex.photopick.base.CommonAdapter;
import com.lanrerex.photopick.base.ViewHolder;

class CommentListAdapter extends CommonAdapter<PlaceholderSerializable> {

	final DoctorVersionCommentListActivity activity;

	CommentListAdapter(DoctorVersionCommentListActivity activity,
			int itemLayoutResId) {
		super(itemLayoutResId);
		this.activity = activity;
	}

	@Override
	public void bindView(Context context, ViewHolder holder, int position,
			PlaceholderSerializable entity) {
	}

}
