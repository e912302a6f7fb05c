/*
 * Runnable that the activity's handler posts after a delay; when it runs, it shows the activity's
 * lazily created loading dialog.
 */
package com.lanrerex.photopick.base;

class ShowLoadingRunnable implements Runnable {

	final BaseActivity baseActivity;

	ShowLoadingRunnable(BaseActivity baseActivity) {
		super();
		this.baseActivity = baseActivity;
	}

	@Override
	public void run() {
		baseActivity.getLoadingDialog().show();
	}

}
