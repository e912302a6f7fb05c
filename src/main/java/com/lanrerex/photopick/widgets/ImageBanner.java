/*
 * Image carousel built on a given ViewPager and dot container. setImageResIds must be called
 * before setupBanner, which builds one page per image resource: a LinearLayout wrapping a
 * centre-cropped image. It also adds one indicator dot per page, with the first dot selected. It
 * then installs BannerAdapter and BannerPageListener, which read pageViews, dots and pageListener
 * from this object. With no ids set, the banner has zero pages and no dots.
 */
package com.lanrerex.photopick.widgets;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.lanrerex.doctor.R;
import com.lanrerex.photopick.base.EventListener;

import java.util.ArrayList;

/**
 * 图片Banner
 */
public class ImageBanner {

	private Context context;
	private ViewPager viewPager;
	private ViewGroup dotContainer;
	private int[] imageResIds;
	
	private ImageView currentDot;
	/**
	 * Fired by BannerPageListener when the last page is selected.
	 */
	EventListener pageListener;
	/**
	 * Indexed by page position, parallel to pageViews.
	 */
	ImageView[] dots; // 装载点的容器。
	ArrayList<View> pageViews; // 装载图片的容器。

	public ImageBanner(Context context, ViewPager viewPager, LinearLayout dotContainer) {
		this.context = context;
		this.viewPager = viewPager;
		this.dotContainer = dotContainer;
	}

	private void ensureImageResIds(){
		// An unset id array is treated as empty, so setupBanner never iterates over null.
		if (imageResIds == null){
			imageResIds = new int[]{};
		}
	}
	
	public final void setupBanner(){
		ensureImageResIds();
		// A fresh list is built on each call, but the dot container is not cleared, so calling
		// setupBanner twice appends a second set of dots.
		pageViews = new ArrayList<View>();
		for (int i = 0; i < imageResIds.length; i++) {
			LinearLayout layout = new LinearLayout(context);
			LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
			ImageView image = new ImageView(context);
			image.setScaleType(ImageView.ScaleType.CENTER_CROP);
			image.setImageResource(imageResIds[i]);

			layout.addView(image, params);
			pageViews.add(layout);
		}
		// 热点个数与图片特多少相等
		dots = new ImageView[pageViews.size()];
		for (int i = 0; i < pageViews.size(); i++) {
			currentDot = new ImageView(context);
			// The padding is 10 px on the left and right, which spaces the dots apart.
			currentDot.setPadding(10, 0, 10, 0);
			dots[i] = currentDot;
			// The first page starts selected, which matches the pager's initial position.
			if (i == 0) {
				dots[i].setImageResource(R.drawable.indicator_code_selected);
			} else {
				dots[i].setImageResource(R.drawable.indicator_code_normal);
			}

			dotContainer.addView(dots[i]);// 将小圆点加入线性布局
		}
		// The adapter is attached after both lists are filled, because it reads them as soon as it
		// is set.
		viewPager.setAdapter(new BannerAdapter(this));
		viewPager.setOnPageChangeListener(new BannerPageListener(this));
	}

	public void setImageResIds(int[] imageResIds) {
		this.imageResIds = imageResIds;
	}
	
}
