/*
 * Reacts to an init event by showing the splash logo and hiding its shadow. It then posts the
 * activity's launchRunnable on handler2 with zero delay, so the runnable is queued rather than run
 * inline.
 */
package com.lanrerex.doctor;

import android.view.View;

import com.lanrerex.photopick.base.EventListener;

class DoctorInitCallback implements EventListener {
    final DoctorInitActivity activity;
	DoctorInitCallback(DoctorInitActivity initActivity) {
		this.activity = initActivity;
	}

	public void onEvent(Object... args) {
		activity.logWithClassName("callback");
		this.activity.findViewById(R.id.doc_init_logo).setVisibility(View.VISIBLE);
		this.activity.findViewById(R.id.doc_init_logo_shadow).setVisibility(
				View.GONE);
		this.activity.handler2.postDelayed(this.activity.launchRunnable, 0L);
	}
}
