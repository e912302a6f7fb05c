/*
 * Touch handler for the alphabet index bar. It maps the finger's height to a letter, jumps the
 * patient list to that letter's section and shows the letter in the overlay. On release it clears
 * the bar background and queues the overlay to hide one second later, using loaded to know whether
 * an earlier hide is still pending.
 */
package com.lanrerex.doctor;

import android.graphics.Color;
import android.view.MotionEvent;
import android.view.View;

class IndexBarTouchListener implements View.OnTouchListener {
	final DoctorVersionPatientsActivity activity;

	IndexBarTouchListener(DoctorVersionPatientsActivity activity) {
		this.activity = activity;
	}

	@Override
	public boolean onTouch(View v, MotionEvent event) {
		// letterItemHeight comes from the bar's measured height divided by the letter count. With
		// items 30 px tall, a touch at y=95 gives index 3; indexes outside the letters array leave
		// the list where it is.
		int letterIndex = (int) (event.getY() / activity.letterItemHeight);
		if (letterIndex > -1 && letterIndex < activity.letters.length) {
			int position = activity.getSectionPosition(letterIndex);
			// Section positions count only patient rows, so the header count is added back to
			// reach the right list row.
			if (activity.patientList.getHeaderViewsCount() > 0) {
				activity.patientList.setSelectionFromTop(position
						+ activity.patientList.getHeaderViewsCount(), 0);
			} else {
				activity.patientList.setSelectionFromTop(position, 0);
			}
			activity.titleView.setVisibility(View.VISIBLE);
			activity.titleView.setText(activity.letters[letterIndex]);
		}
		switch (event.getAction()) {
		case MotionEvent.ACTION_DOWN:
			// pendingSearch stops the scroll listener from moving the highlight while the finger
			// is on the bar.
			activity.pendingSearch = true;
			activity.highlightLetter(letterIndex);
			activity.letterContainer.setBackgroundColor(Color.parseColor("#EEEFF3"));
			break;
		case MotionEvent.ACTION_MOVE:
			activity.highlightLetter(letterIndex);
			break;
		case MotionEvent.ACTION_UP:
			activity.pendingSearch = false;
			activity.letterContainer.setBackgroundColor(Color.parseColor("#00000000"));
			// Cancelling a hide queued by an earlier release means only the newest one-second
			// timer runs.
			if (activity.loaded) {
				activity.handler5.removeCallbacks(activity.hideLetterRunnable);
			}
			// hide the letter overlay one second after the finger is lifted
			activity.handler5.postDelayed(activity.hideLetterRunnable, 1000);
			activity.loaded = true;
			break;
		default:
			break;
		}
		return true;
	}
}
