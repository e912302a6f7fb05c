/*
 * ListView that lets one SwipeMenuLayout row at a time be swiped sideways while the list still
 * scrolls and clicks normally. Each gesture starts undecided (swipeMode 0). It becomes a swipe (1)
 * once horizontal travel passes swipeSlop, or a scroll (2) once vertical travel passes
 * swipeThreshold. During a swipe the row receives the events and the list gets ACTION_CANCEL
 * instead, so it neither scrolls nor fires a click.
 */
package com.lanrerex.photopick.widgets;

import android.content.Context;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.Interpolator;
import android.widget.ListView;

/**
 * 类说明：支持侧滑的listview
 */

public class SwipeListView extends ListView
{

	private float downX;
	private float downY;
	private int swipeMode;
	private int touchedPosition;
	private SwipeMenuLayout swipeItem;
	private Interpolator closeInterpolator;
	private Interpolator openInterpolator;

	private int swipeThreshold = 5;// 纵向移动超过该值时 视为列表滚动
	private int swipeSlop = 3;// 横向移动超过该值时 视为侧滑

	public SwipeListView(Context context)
	{
		super(context);
		initDimensions();
	}

	public SwipeListView(Context context, AttributeSet attrs)
	{
		super(context, attrs);
		initDimensions();
	}

	public SwipeListView(Context context, AttributeSet attrs,
						 int defStyle)
	{
		super(context, attrs, defStyle);
		initDimensions();
	}

	private int dpToPx(int dp)
	{
		return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP,
				dp, getContext().getResources().getDisplayMetrics());
	}

	private void initDimensions()
	{
		// Converts the dp defaults to pixels once; at density 2, 3 dp becomes 6 px and 5 dp
		// becomes 10 px.
		this.swipeSlop = dpToPx(this.swipeSlop);
		this.swipeThreshold = dpToPx(this.swipeThreshold);
		this.swipeMode = 0;
	}

	/**
	 * The interpolators are only stored here, for other code to read.
	 */
	public Interpolator getCloseInterpolator()
	{
		return this.closeInterpolator;
	}

	public Interpolator getOpenInterpolator()
	{
		return this.openInterpolator;
	}

	@Override
	public boolean onInterceptTouchEvent(MotionEvent event)
	{
		return super.onInterceptTouchEvent(event);
	}

	@Override
	public boolean onTouchEvent(MotionEvent event)
	{
		int i = -1;
		// Action 0 is ACTION_DOWN; other events skip the swipe logic while no row is tracked.
		if ((event.getAction() != 0) && (this.swipeItem == null))
			return super.onTouchEvent(event);
		android.support.v4.view.MotionEventCompat.getActionMasked(event);
		switch (event.getAction())
		{
		case 0:
			i = this.touchedPosition;
			this.downX = event.getX();
			this.downY = event.getY();
			this.swipeMode = 0;
			this.touchedPosition = pointToPosition(
					(int) event.getX(),
					(int) event.getY());
			// A down on the row that is already open stays in swipe mode and never reaches the
			// list.
			if ((this.touchedPosition == i) && (this.swipeItem != null)
					&& (this.swipeItem.isOpen()))
			{
				this.swipeMode = 1;
				this.swipeItem.handleTouch(event);
				return true;
			}
			// Subtracts the first visible position to turn the adapter position into a child
			// index; a touch outside any row yields no SwipeMenuLayout.
			View child = getChildAt(this.touchedPosition
					- getFirstVisiblePosition());
			// A down elsewhere while a row is open closes that row and is handled as a plain list
			// touch.
			if ((this.swipeItem != null) && (this.swipeItem.isOpen()))
			{
				this.swipeItem.closeMenu();
				this.swipeItem = null;
				return super.onTouchEvent(event);
			} else if ((child instanceof SwipeMenuLayout))
			{
				this.swipeItem = ((SwipeMenuLayout) child);
			}
			if (this.swipeItem != null)
				this.swipeItem.handleTouch(event);
			break;
		case 1:
			// Action 1 is ACTION_UP; a row that ends up closed stops being tracked.
			if (this.swipeMode == 1)
			{
				if (this.swipeItem != null)
				{
					this.swipeItem.handleTouch(event);
					if (!this.swipeItem.isOpen())
					{
						this.touchedPosition = i;
						this.swipeItem = null;
					}
				}
				event.setAction(MotionEvent.ACTION_CANCEL);
				super.onTouchEvent(event);
				return true;
			}
			break;
		case 2:
			float f1 = Math.abs(event.getY() - this.downY);
			float f2 = Math.abs(event.getX() - this.downX);
			if (this.swipeMode == 1)
			{
				if (this.swipeItem != null)
					this.swipeItem.handleTouch(event);
				// Clears the selector's pressed look while swiping.
				getSelector().setState(new int[]
				{ 0 });
				event.setAction(MotionEvent.ACTION_CANCEL);
				super.onTouchEvent(event);
				return true;
			} else if (this.swipeMode == 0)
			{
				// Vertical travel is checked first, so a diagonal move past both limits counts as
				// a scroll.
				if (Math.abs(f1) > this.swipeThreshold)
					this.swipeMode = 2;
				else if (f2 > this.swipeSlop)
					this.swipeMode = 1;
			}
			break;
		default:
			break;

		}
		return super.onTouchEvent(event);
	}

	public void setCloseInterpolator(Interpolator interpolator)
	{
		this.closeInterpolator = interpolator;
	}

	public void setOpenInterpolator(Interpolator interpolator)
	{
		this.openInterpolator = interpolator;
	}
}
