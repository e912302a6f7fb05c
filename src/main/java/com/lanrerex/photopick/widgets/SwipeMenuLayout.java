/*
 * List-row layout that reveals a menu view, placed just off the right edge, when its content is
 * dragged left. The owner feeds it motion events through handleTouch. A drag shifts both views
 * left by an offset clamped between 0 and the menu's width. On release, a left drag of more than
 * half the menu's width animates the menu open, and anything else animates it closed. Two
 * OverScrollers drive these animations through computeScroll, which openState tells which scroller
 * to follow. onLayout resets both views to the closed position, and abortScroll snaps them back
 * without animation.
 */
package com.lanrerex.photopick.widgets;

import android.widget.OverScroller;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.Interpolator;
import android.widget.AbsListView;
import android.widget.FrameLayout;

/**
 * 侧滑菜单
 */
public class SwipeMenuLayout extends FrameLayout {

	private View contentView = null;
	private View menuView = null;
	private OverScroller contentScroller;
	private OverScroller menuScroller;
	private Interpolator contentInterpolator = null;
	private Interpolator menuInterpolator = null;
	/**
	 * 0 means closed and 1 means open.
	 */
	private int openState = 0;
	private int downX;
	/**
	 * How far the content was shifted left when the closing animation started.
	 */
	private int menuOffset;
	
	public SwipeMenuLayout(View contentView, View menuView, Interpolator contentInterpolator, Interpolator menuInterpolator) {
		// The layout takes its Context from the content view.
		super(contentView.getContext());
		this.contentView = contentView;
		this.menuView = menuView;
		this.contentInterpolator = contentInterpolator;
		this.menuInterpolator = menuInterpolator;
		
		initViews();
	}
	
	/**
	 * Shifts both views left by the offset, clamped to the range from 0 to the menu's width. For
	 * example, with a 200 px menu, an offset of 250 becomes 200: the content's left edge moves to
	 * -200 and the menu starts 200 px before the content's right edge.
	 */
	private void moveContent(int offset){
		if (offset > menuView.getWidth()){
			offset = menuView.getWidth();
		}
		if (offset < 0){
			offset = 0;
		}
		contentView.layout(-offset, contentView.getTop(), contentView.getWidth() - offset, getMeasuredHeight());
		menuView.layout(contentView.getWidth() - offset, menuView.getTop(), contentView.getWidth() + menuView.getWidth() - offset, menuView.getBottom());
	}
	
	private void initViews(){
		// -1 and -2 are MATCH_PARENT and WRAP_CONTENT, and the AbsListView parameters let this
		// layout serve as a list row.
		AbsListView.LayoutParams param = new AbsListView.LayoutParams(-1, -2);
		setLayoutParams(param);
		// A null interpolator falls back to the scroller's default.
		if (contentInterpolator != null){
			contentScroller = new OverScroller(getContext(), contentInterpolator);
		}
		else{
			contentScroller = new OverScroller(getContext());
		}
		if (menuInterpolator != null){
			menuScroller = new OverScroller(getContext(), menuInterpolator);
		}
		else{
			menuScroller = new OverScroller(getContext());
		}
		LayoutParams contentParam = new LayoutParams(-1, -2);
		contentView.setLayoutParams(contentParam);
		
		LayoutParams menuParam = new LayoutParams(-2, -2);
		menuView.setLayoutParams(menuParam);
		
		// Content is added before the menu, so the menu is drawn above it.
		this.addView(contentView);
		this.addView(menuView);
	}
	
	public boolean isOpen(){
		return (openState == 1);
	}

	/**
	 * Returns false only when a release closes the menu. Every other event, including an unhandled
	 * action, returns true.
	 */
	public boolean handleTouch(MotionEvent ev){
		switch(ev.getAction()){
		case MotionEvent.ACTION_DOWN:
			downX = (int)ev.getX();
			break;
		case MotionEvent.ACTION_MOVE:
			// The offset is positive when the finger moves left. For example, a touch down at
			// x=300 that moves to x=220 gives 80. When the menu is already open, the menu's width
			// is added, so the drag continues from the open position.
			int offset = (int)(downX - ev.getX());
			if (openState == 1){
				offset += menuView.getWidth();
			}
			moveContent(offset);
			break;
		case MotionEvent.ACTION_UP:
			// This check uses the raw drag distance even when the menu is open. With a 200 px
			// menu, an open menu that is tapped without moving (distance 0) or dragged right
			// therefore closes, because the distance is not above 100.
			if (downX - ev.getX() > menuView.getWidth() / 2){
				openMenu();
			}
			else{
				closeMenu();
				return false;
			}
			break;
		}
		return true;
	}
	
	public void closeMenu(){
		openState = 0;
		// The content's left edge is negative while shifted, so negating it gives the current
		// shift: a left edge of -120 gives 120. computeScroll then moves the content by 120 minus
		// the scroller's position, which runs from 120 down to 0.
		menuOffset = -contentView.getLeft();
		System.out.println(menuOffset);
		contentScroller.startScroll(0, 0, menuOffset, 0, 350);
		postInvalidate();
	}
	
	public void openMenu(){
		openState = 1;
		// The scroll runs from the current shift to that shift plus the menu's width. moveContent
		// clamps it, so the content stops exactly at the open position. For example, with a 200 px
		// menu and a left edge of -80, x runs from 80 to 280 and is held at 200.
		menuScroller.startScroll(-contentView.getLeft(), 0, menuView.getWidth(), 0, 350);
		postInvalidate();
	}
	
	@Override
	public void computeScroll() {
		// The framework calls this during drawing after postInvalidate. Each step invalidates
		// again, so the animation keeps running until the chosen scroller reports it is done.
		if (openState == 1){
			if (menuScroller.computeScrollOffset()){
				moveContent(menuScroller.getCurrX());
				postInvalidate();
			}
		}
		else{
			if (contentScroller.computeScrollOffset()){
				moveContent(menuOffset - contentScroller.getCurrX());
				postInvalidate();
			}
		}
	}
	
	public void abortScroll(){
		// Stops a running close animation and snaps the content back to closed.
		if (contentScroller.computeScrollOffset()){
			contentScroller.abortAnimation();
			moveContent(0);
		}
		// An open menu is marked closed and snapped shut without animation.
		if (openState == 1){
			openState = 0;
			moveContent(0);
		}
	}
	
	public View getContentView(){
		return contentView;
	}

	public View getMenuView(){
		return menuView;
	}
	
	@Override
	protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
		// Every layout pass resets the views to closed: the content fills the width and the menu
		// sits just past the right edge, matching the content's height.
		contentView.layout(0, 0, getMeasuredWidth(), contentView.getMeasuredHeight());
		menuView.layout(getMeasuredWidth(), 0, getMeasuredWidth() + menuView.getMeasuredWidth(), contentView.getMeasuredHeight());
	}

	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		super.onMeasure(widthMeasureSpec, heightMeasureSpec);
		// The menu is measured at its natural width and at exactly this layout's height.
		menuView.measure(MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED), MeasureSpec.makeMeasureSpec(getMeasuredHeight(), MeasureSpec.EXACTLY));
	}
}
