/*
 * Page-change listener for ImageBanner. On every page except the last it moves the highlighted
 * dot. Selecting the last page instead fires the banner's pageListener, if one is set, and leaves
 * the dots unchanged.
 */
package com.lanrerex.photopick.widgets;

import android.support.v4.view.ViewPager;

import com.lanrerex.doctor.R;

// 指引页面更改事件监听器
class BannerPageListener implements ViewPager.OnPageChangeListener {

	final ImageBanner owner;

	BannerPageListener(ImageBanner imageBanner) {
		owner = imageBanner;
	}

	// 滑动后的监听
	@Override
	public void onPageSelected(int position) {

		// With 3 pages, positions 0 and 1 update the dots and position 2 fires the event.
		if (position != owner.dots.length - 1) {

			for (int i = 0; i < owner.dots.length; i++) {
				// The dot at the selected position is highlighted, and every other index is reset
				// to the normal drawable.
				owner.dots[position].setImageResource(R.drawable.indicator_code_selected);
				if (position != i) {
					owner.dots[i].setImageResource(R.drawable.indicator_code_normal);
				}
			}

		} else {
			if (owner.pageListener != null){
				owner.pageListener.onEvent();
			}
			
		}
	}

	@Override
	public void onPageScrollStateChanged(int state) {

	}

	@Override
	public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

	}

}
