/*
 * Puts a picked time into whichever of the start and end views is selected. It then colours both
 * red when isTimeBefore reports that the start is not before the end, and black otherwise.
 */
package com.lanrerex.doctor;

import android.graphics.Color;

import com.lanrerex.photopick.widgets.TimeSelectCallback;

/**
 * 时间选择回调
 */
class TimeSelectedListener implements TimeSelectCallback {
	final DoctorVersionMakingServiceTimeActivity activity;

	TimeSelectedListener(DoctorVersionMakingServiceTimeActivity activity){
		this.activity = activity;
	}

	@Override
	public void onTimeSelected(String time, long millis) {
		// Start is tested first, so it wins if both views are selected. With neither selected,
		// only the colours are recomputed.
		if (activity. startTimeView.isSelected()) {
			activity. startTimeView.setText(time);
		} else if (activity. endTimeView.isSelected()) {
			activity. endTimeView.setText(time);
		}
		boolean inOrder = activity.isTimeBefore(activity. startTimeView.getText().toString(), activity. endTimeView.getText().toString());
		if (!inOrder) {
			activity. startTimeView.setTextColor(Color.RED);
			activity. endTimeView.setTextColor(Color.RED);
		} else {
			activity. startTimeView.setTextColor(Color.BLACK);
			activity. endTimeView.setTextColor(Color.BLACK);
		}
	}
}
