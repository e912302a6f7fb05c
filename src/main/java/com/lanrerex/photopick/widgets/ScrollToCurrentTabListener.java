/*
 * One-shot layout listener that scrolls the tab strip to the pager's current page once the tabs
 * have widths.
 */
package com.lanrerex.photopick.widgets;

import android.view.ViewTreeObserver;

class ScrollToCurrentTabListener implements ViewTreeObserver.OnGlobalLayoutListener
{
	final PagerSlidingTabStrip tabStrip;

	ScrollToCurrentTabListener(PagerSlidingTabStrip tabStrip) {
		this.tabStrip = tabStrip;
	}

	@SuppressWarnings("deprecation")
	@Override
	public void onGlobalLayout()
	{
		// Removed first so later layouts do not scroll again.
		tabStrip.getViewTreeObserver()
				.removeGlobalOnLayoutListener(this);

		tabStrip.currentPosition = tabStrip.pager.getCurrentItem();
		tabStrip.scrollToChild(tabStrip.currentPosition, 0);
	}

}
