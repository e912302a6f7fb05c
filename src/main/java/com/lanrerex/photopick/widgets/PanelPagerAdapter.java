/*
 * Lets a ViewPager page through the panel's prebuilt page views, with each view serving as its own
 * key object.
 */
package com.lanrerex.photopick.widgets;

import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;

class PanelPagerAdapter extends PagerAdapter
{
	final MediaPanelController panel;

	PanelPagerAdapter(MediaPanelController panel) {
		this.panel = panel;
	}

	@Override
	public Object instantiateItem(ViewGroup container, int position) {
		// The same view is added and returned, which is why isViewFromObject can compare by
		// identity.
		container.addView(panel.pages.get(position));
		return panel.pages.get(position);
	}

	@Override
	public void destroyItem(ViewGroup container, int position, Object object) {
		// Removes the view from the container but leaves it in panel.pages for later reuse.
		container.removeView(panel.pages.get(position));
	}

	@Override
	public boolean isViewFromObject(View view, Object object) {
		return view == object;
	}

	@Override
	public int getCount() {
		return panel.pages.size();
	}
}
