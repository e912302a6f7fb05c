/*
 * A horizontal row of star images whose rating is the number of lit stars, counted from the left.
 * setupStars rebuilds the row and resets the rating to zero. When the row is editable, each star's
 * click passes its 1-based position to setNumOfStars, which lights that many stars.
 */
package com.lanrerex.kkzxysb.widgets;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.lanrerex.kkzxysb.util.ScreenUtils;

/**
 * A row of stars; when editable, tapping the n-th star sets the rating to n.
 */
public class StarRatingView extends LinearLayout {

	int numOfStars = 0;

	public StarRatingView(Context context) {
		super(context);
	}

	public StarRatingView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	/**
	 * Replaces the row with count empty stars, each size dp square.
	 */
	public void setupStars(int count, int size, boolean editable) {
		removeAllViews();
		// The rating resets along with the rebuild, since every new star starts unlit.
		numOfStars = 0;
		int px = ScreenUtils.dp2px(getContext(), size);
		for (int i = 0; i < count; i++) {
			ImageView star = new ImageView(getContext());
			star.setImageResource(android.R.drawable.btn_star_big_off);
			star.setContentDescription(String.valueOf(i + 1));
			addView(star, new LayoutParams(px, px));
			if (editable) {
				// Each star captures its own 1-based value, so tapping the third star of five sets
				// 3.
				final int value = i + 1;
				star.setOnClickListener(new OnClickListener() {
					@Override
					public void onClick(View v) {
						setNumOfStars(value);
					}
				});
			}
		}
	}

	/**
	 * Lights the children whose index is below value: 3 lights indices 0 to 2, and 0 turns every
	 * star off.
	 */
	void setNumOfStars(int value) {
		numOfStars = value;
		for (int i = 0; i < getChildCount(); i++) {
			((ImageView) getChildAt(i)).setImageResource(i < value
					? android.R.drawable.btn_star_big_on : android.R.drawable.btn_star_big_off);
		}
	}

	public int getNumOfStars() {
		return numOfStars;
	}
}
