/*
 * Click listener that calls the about activity's openQqChat with a fixed key string on every
 * click.
 */
package com.lanrerex.doctor;

import android.view.View;

class VersionCheckClickListener implements View.OnClickListener {

	final DoctorVersionAboutActivity activity;

	VersionCheckClickListener(DoctorVersionAboutActivity activity) {
		super();
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.openQqChat("-NmZO1u5GF_n0Jz1tGSNpc5dyKgitymW");
	}
    
}
