/*
 * Caches the avatar and six text views of one report row, so ReportListAdapter can rebind a
 * recycled row without looking them up again.
 */
package com.lanrerex.doctor.chat;

import android.widget.TextView;

import com.lanrerex.photopick.widgets.RoundImageView;

class ReportViewHolder {
	
	final ReportListAdapter adapter;
	
	RoundImageView avatarView;
	
	TextView nameView;
	
	TextView orgView;
	
	TextView applicantView;
	
	TextView categoryView;
	
	TextView dateView;
	
	TextView extraView;
	
	ReportViewHolder(ReportListAdapter adapter) {
		this.adapter = adapter;
	}

}
