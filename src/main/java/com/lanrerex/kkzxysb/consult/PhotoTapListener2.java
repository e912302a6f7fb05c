package com.lanrerex.kkzxysb.consult;

import android.view.View;

class PhotoTapListener2 implements uk.co.senab.photoview.PhotoViewAttacher.OnViewTapListener {
	final BigPhotoFragment owner;

	PhotoTapListener2(BigPhotoFragment owner) {
		this.owner = owner;
	}

	/**
	 * Any tap on the photo closes the owning fragment, whatever the coordinates.
	 */
	@Override
	public void onViewTap(View view, float x, float y) {
		owner.close();
	}

}
