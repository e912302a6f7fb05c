/*
 * A second click listener for the about activity, holding the activity it was built with in
 * activity.
 */
package com.lanrerex.doctor;

import android.view.View;

class AboutLinkClickListener implements View.OnClickListener {

	final DoctorVersionAboutActivity activity;

	AboutLinkClickListener(DoctorVersionAboutActivity activity) {
		super();
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
	}
   
}
