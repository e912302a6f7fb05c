package com.lanrerex.doctor;

import android.view.ViewTreeObserver;

class IndexHeightMeasureListener implements ViewTreeObserver.OnPreDrawListener {
	final DoctorVersionPatientsActivity activity;

	IndexHeightMeasureListener(DoctorVersionPatientsActivity activity) {
		this.activity = activity;
	}

	@Override
	public boolean onPreDraw() {
		// Runs before each draw until the letter bar has a height. Then it builds the letter views once and
		// removes itself.
		activity.letterItemHeight = activity.letterContainer.getMeasuredHeight()
				/ activity.letters.length;
		if (activity.letterItemHeight > 0) {
			activity.createLetterViews();
			activity.letterContainer.getViewTreeObserver()
					.removeOnPreDrawListener(this);
		}
		return true;
	}
}
