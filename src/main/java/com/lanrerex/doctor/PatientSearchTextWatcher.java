/*
 * Watches the search box. On the first change it hides the mask view; after that, each change
 * either clears the results for an empty query or starts a new PatientSearchTask with the text.
 */
package com.lanrerex.doctor;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;

class PatientSearchTextWatcher implements TextWatcher {
	final DoctorVersionPatientsActivity activity;

	PatientSearchTextWatcher(DoctorVersionPatientsActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onTextChanged(CharSequence s, int start, int before, int count) {
		if (!activity.searchVisible) {
			activity.maskView.setVisibility(View.GONE);
			activity.searchVisible = true;
		}

		// An empty query shows the empty-state text and clears the search adapter instead of
		// searching.
		if (s == null || s.toString().equals("")) {
			activity.setLoadingVisibility(View.VISIBLE);
			activity.setEmptyText("没有相关匹配患者");
			activity.clearSearchAdapter();
		} else {
			new PatientSearchTask(activity, s).execute();
		}
	}

	@Override
	public void beforeTextChanged(CharSequence s, int start, int count,
			int after) {

	}

	@Override
	public void afterTextChanged(Editable s) {

	}
}
