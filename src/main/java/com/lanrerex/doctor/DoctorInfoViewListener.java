/*
 * Turns show and hide calls from a DoctorInfoCallback source into visibility and background
 * changes on the clinic screen's bottom bar, avatar and top layout.
 */
package com.lanrerex.doctor;

import android.graphics.Color;
import android.view.View;

import com.lanrerex.photopick.widgets.DoctorInfoCallback;

class DoctorInfoViewListener implements DoctorInfoCallback {
	final DoctorVersionMyClinicActivity activity;

	DoctorInfoViewListener(DoctorVersionMyClinicActivity activity) {
		this.activity = activity;
	}

	@Override
	public void showBottomBar() {
		activity. bottomLayout.setVisibility(View.VISIBLE);
	}

	@Override
	public void hideBottomBar() {
		activity. bottomLayout.setVisibility(View.GONE);
	}

	@Override
	public void hideAvatar() {
		// INVISIBLE keeps the avatar's space in the layout, unlike the GONE used for the bottom
		// bar, so the views around it do not shift.
		activity. avatarImage.setVisibility(View.INVISIBLE);
	}

	@Override
	public void showAvatar() {
		activity. avatarImage.setVisibility(View.VISIBLE);
	}

	@Override
	public void setTopBackground() {
		activity. topLayout.setBackgroundResource(R.drawable.imgv_yszx_doctor_info_detail_background);
	}

	@Override
	public void clearTopBackground() {
		activity. topLayout.setBackgroundColor(Color.TRANSPARENT);
	}
}
