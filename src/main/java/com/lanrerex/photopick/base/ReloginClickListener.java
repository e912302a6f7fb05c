/*
 * Dialog click handler that starts the IM connection again in forced-login mode, using the
 * application context.
 */
package com.lanrerex.photopick.base;

import android.content.DialogInterface;

import com.lanrerex.kkzxysb.im.ConnectionManager;
import com.yuntongxun.ecsdk.ECInitParams;

class ReloginClickListener implements DialogInterface.OnClickListener{
	
	final BaseActivity baseActivity;
	
	ReloginClickListener(BaseActivity baseActivity) {
		super();
		this.baseActivity = baseActivity;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		// FORCE_LOGIN is passed so the login goes ahead even when the account has a session on
		// another device.
		ConnectionManager.init(baseActivity.getApplicationContext(), ECInitParams.LoginMode.FORCE_LOGIN);
	}
	
}
