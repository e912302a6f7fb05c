/*
 * Posted with a delay after the index bar is released. It hides the large letter overlay and
 * clears loaded, the flag that marks a hide as still queued.
 */
package com.lanrerex.doctor;

import android.annotation.SuppressLint;
import android.view.View;

class HideLetterOverlayRunnable implements Runnable {
	final DoctorVersionPatientsActivity activity;

	HideLetterOverlayRunnable(DoctorVersionPatientsActivity activity) {
		this.activity = activity;
	}

	@Override
	@SuppressLint("ResourceAsColor")
	public void run() {
		activity.titleView.setVisibility(View.GONE);
		activity.loaded = false;
	}
}
