package com.lanrerex.photopick.widgets;

import android.os.Parcelable;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;

/**
 * Uses ImageBanner.pageViews directly, so page count and content follow that list.
 */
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
		return null;
	}

	@Override
	public void finishUpdate(View container) {
	}

	@Override
	public void startUpdate(View container) {

	}

	@Override
	public Object instantiateItem(View arg0, int arg1) {
		((ViewPager) arg0).addView(owner.pageViews.get(arg1));
		return owner.pageViews.get(arg1);
	}

	@Override
	public void destroyItem(View arg0, int arg1, Object arg2) {

		((ViewPager) arg0).removeView(owner.pageViews.get(arg1));

	}

	@Override
	public boolean isViewFromObject(View arg0, Object arg1) {
		return arg0 == arg1;
	}

	@Override
	public int getCount() {
		return owner.pageViews.size();
	}

}
