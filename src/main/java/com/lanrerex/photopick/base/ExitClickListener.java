/*
 * Dialog click handler that logs out from the host activity while keeping the stored login name
 * and password.
 */
package com.lanrerex.photopick.base;

import android.content.DialogInterface;

class ExitClickListener implements DialogInterface.OnClickListener{
	
	final BaseActivity baseActivity;
	
	ExitClickListener(BaseActivity baseActivity) {
		super();
		this.baseActivity = baseActivity;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		// Passing false keeps the saved credentials, so the login screen can offer them again.
		DoctorApp.logout(baseActivity.activity,false);
	}
	
}
