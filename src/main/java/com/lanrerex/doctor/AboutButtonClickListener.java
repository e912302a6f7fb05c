/*
 * Click listener tied to a DoctorVersionAboutActivity, which it keeps in activity from
 * construction.
 */
package com.lanrerex.doctor;

import android.view.View;

class AboutButtonClickListener implements View.OnClickListener {

	final DoctorVersionAboutActivity activity;

	AboutButtonClickListener(DoctorVersionAboutActivity activity) {
		super();
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
	}
   
}
