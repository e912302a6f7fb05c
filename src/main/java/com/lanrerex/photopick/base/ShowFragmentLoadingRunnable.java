/*
 * Runnable that the fragment's handler posts after a delay; when it runs, it shows the fragment's
 * lazily created loading dialog.
 */
package com.lanrerex.photopick.base;

class ShowFragmentLoadingRunnable implements Runnable {

	final BaseFragment fragment;

	ShowFragmentLoadingRunnable(BaseFragment fragment) {
		super();
		this.fragment = fragment;
	}

	@Override
	public void run() {
		fragment.getLoadingDialog().show();
	}

}
