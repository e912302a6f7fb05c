/*
 * Click handler for one tab that moves the strip's pager to the position given when the handler
 * was made.
 */
package com.lanrerex.photopick.widgets;

import android.view.View;

class TabItemClickListener implements View.OnClickListener {

	private final int position;
	final PagerSlidingTabStrip tabStrip;

	TabItemClickListener(PagerSlidingTabStrip tabStrip, int position) {
		this.tabStrip = tabStrip;
		this.position = position;
	}

	@Override
	public void onClick(View v) {
		tabStrip.pager.setCurrentItem(position);
	}
}
