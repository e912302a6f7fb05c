/*
 * Handles taps on the search result list by turning the list position into an index into the
 * search adapter's items, then opening that patient's detail with both.
 */
package com.lanrerex.doctor;

import android.view.View;
import android.widget.AdapterView;


class HeaderAwarePatientItemClickListener implements AdapterView.OnItemClickListener {
	final DoctorVersionPatientsActivity activity;

	HeaderAwarePatientItemClickListener(DoctorVersionPatientsActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onItemClick(AdapterView<?> list, View view, int position,
			long id) {
		// Header rows take the first list positions, so they are subtracted. With one header, a
		// tap on position 3 opens item 2; with no header, the position is used as is.
		if (activity.searchResultList.getHeaderViewsCount() > 0) {
			activity.openDetail(position
					- activity.searchResultList.getHeaderViewsCount(),
					activity.searchAdapter.getItems().get(
							position
									- activity.searchResultList
											.getHeaderViewsCount()));
		} else {
			activity.openDetail(position,
					activity.searchAdapter.getItems()
							.get(position));
		}
	}
}
