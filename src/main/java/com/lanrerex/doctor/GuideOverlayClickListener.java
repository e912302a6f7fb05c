/*
 * Closes the phrase guide on tap. It stops the pointer animation, removes the overlay from the
 * window's decor view, and records through ShowLimitUtil that the PhraseManagement guide was
 * shown.
 */
package com.lanrerex.doctor;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.lanrerex.kkzxysb.util.ShowLimitType;
import com.lanrerex.kkzxysb.util.ShowLimitUtil;

class GuideOverlayClickListener implements View.OnClickListener {

	final GuideOverlayRunnable owner;
	private final ImageView icon;
	private final View overlay;
	
	GuideOverlayClickListener(GuideOverlayRunnable overlayRunnable,
			ImageView icon, View overlay) {
		this.owner = overlayRunnable;
		this.icon = icon;
		this.overlay = overlay;
	}

	@Override
	public void onClick(View view) {
		this.icon.clearAnimation();
		((FrameLayout)this.owner.activity.getWindow().getDecorView()).removeView(this.overlay);
		ShowLimitUtil.recordShown(this.owner.activity.activity, ShowLimitType.PhraseManagement);
	}
}
