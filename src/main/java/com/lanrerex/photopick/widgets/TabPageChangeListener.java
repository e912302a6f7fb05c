/*
 * Keeps a tab strip in step with its ViewPager and forwards every event to the strip's optional
 * pageListener.
 */
package com.lanrerex.photopick.widgets;

import android.support.v4.view.ViewPager;

class TabPageChangeListener implements ViewPager.OnPageChangeListener
{
	final PagerSlidingTabStrip tabStrip;

	TabPageChangeListener(PagerSlidingTabStrip tabStrip) {
		this.tabStrip = tabStrip;
	}

	@Override
	public void onPageScrollStateChanged(int state)
	{
		// Once scrolling stops, snaps to the settled tab with no partial offset.
		if (state == ViewPager.SCROLL_STATE_IDLE) {
			tabStrip.scrollToChild(tabStrip.pager.getCurrentItem(), 0);
		}

		if (tabStrip.pageListener != null)
		{
			tabStrip.pageListener.onPageScrollStateChanged(state);
		}
	}

	@Override
	public void onPageScrolled(int position, float positionOffset,
			int positionOffsetPixels) {
		tabStrip.currentPosition = position;
		tabStrip.positionOffset = positionOffset;

		// Scrolls by the same fraction of the current tab's width; an offset of 0.5 on a 120 px
		// tab gives 60.
		tabStrip.scrollToChild(position,
				(int) (positionOffset * tabStrip.tabsContainer.getChildAt(position)
						.getWidth()));

		tabStrip.invalidate();

		if (tabStrip.pageListener != null)
		{
			tabStrip.pageListener.onPageScrolled(position, positionOffset,
					positionOffsetPixels);
		}
	}

	@Override
	public void onPageSelected(int position)
	{
		// The old selectedPage is saved before it is replaced, so both the previous and the
		// current page stay known.
		tabStrip.previousSelectedPage = tabStrip.selectedPage;
		tabStrip.selectedPage = position;
		if (tabStrip.pageListener != null)
		{
			tabStrip.pageListener.onPageSelected(position);
		}
	}
}
