/*
 * Tap listener for a photo view that closes the owning full-screen dialog fragment on any tap.
 */
package com.lanrerex.kkzxysb.consult;

import android.view.View;

class PhotoTapListener implements uk.co.senab.photoview.PhotoViewAttacher.OnViewTapListener {
	final FullscreenDialogFragment owner;

	PhotoTapListener(FullscreenDialogFragment owner) {
		this.owner = owner;
	}

	@Override
	public void onViewTap(View view, float x, float y) {
		owner.close();
	}

}
