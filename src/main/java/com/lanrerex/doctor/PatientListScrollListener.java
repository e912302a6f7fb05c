/*
 * Keeps the index bar in step with scrolling by looking up the first visible patient's pinyin head
 * in letterList and highlighting that letter.
 */
package com.lanrerex.doctor;

import android.widget.AbsListView;

import com.lanrerex.kkzxysb.model.JB_Message;

class PatientListScrollListener implements AbsListView.OnScrollListener {
	final DoctorVersionPatientsActivity activity;

	PatientListScrollListener(DoctorVersionPatientsActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onScroll(AbsListView view, int firstVisibleItem,
			int visibleItemCount, int totalItemCount) {
		// Does nothing while the finger is on the index bar, or before the letter index and
		// patient list exist.
		if (!activity.pendingSearch && activity.letterIndex != null
				&& activity.patients != null) {
			// firstVisibleItem can run past the patients list, so values that large are skipped. A
			// head letter missing from letterList gives -1, which is passed on as is.
			if (firstVisibleItem < activity.patients.size()) {
				JB_Message item = activity.patients.get(firstVisibleItem);
				int index = activity.letterList.indexOf(item.getPinYinHead());
				activity.highlightLetter(index);
			}
		}
	}

	@Override
	public void onScrollStateChanged(AbsListView view, int scrollState) {
		// Scroll state changes are received but not acted on.
		switch (scrollState) {
		case AbsListView.OnScrollListener.SCROLL_STATE_FLING:
			break;
		case AbsListView.OnScrollListener.SCROLL_STATE_IDLE:
			break;
		case AbsListView.OnScrollListener.SCROLL_STATE_TOUCH_SCROLL:
			break;
		}
	}
}
