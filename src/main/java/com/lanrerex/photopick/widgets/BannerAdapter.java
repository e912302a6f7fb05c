/*
 * Pager adapter that serves the page views built by ImageBanner. Each page view is also used as
 * its own page key, which is why isViewFromObject compares by identity. Pages are added to and
 * removed from the pager by position in owner.pageViews, and no pager state is saved or restored.
 */
package com.lanrerex.photopick.widgets;

import android.os.Parcelable;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;

class BannerAdapter extends PagerAdapter {
	
	final ImageBanner owner;

	BannerAdapter(ImageBanner imageBanner) {
		owner = imageBanner;
	}

	@Override
	public int getItemPosition(Object object) {
		return super.getItemPosition(object);
	}

	@Override
	public void restoreState(Parcelable state, ClassLoader loader) {

	}

	@Override
	public Parcelable saveState() {
		// Returning null means there is no adapter state for the pager to keep.
		return null;
	}

	@Override
	public void finishUpdate(View container) {
	}

	@Override
	public void startUpdate(View container) {

	}

	@Override
	public Object instantiateItem(View container, int position) {
		((ViewPager) container).addView(owner.pageViews.get(position));
		// The same view that was added is returned as the page key that isViewFromObject later
		// matches against.
		return owner.pageViews.get(position);
	}

	@Override
	public void destroyItem(View container, int position, Object object) {

		((ViewPager) container).removeView(owner.pageViews.get(position));

	}

	@Override
	public boolean isViewFromObject(View view, Object object) {
		// The match works because instantiateItem returns the page view itself.
		return view == object;
	}

	@Override
	public int getCount() {
		// The page count is read live from the owner's list, so the adapter needs setupBanner to
		// have filled pageViews first.
		return owner.pageViews.size();
	}

}
