/*
 * Infers the scroll direction of an AbsListView from successive onScroll calls and reports it to
 * an OnScrollDirectionListener. If the first visible position changed, a larger position means up.
 * Otherwise it compares the first child's on-screen top with the previous top, using a threshold
 * of 5 pixels. The listener is called on every call that has a first child, with true only for an
 * upward move.
 */
package com.lanrerex.kkzxysb.util;

import android.view.View;
import android.widget.AbsListView;

/*
 * 试着实现一个适用于大部份AbsListView类型AdapterScroll方向检测器
 */
public class ScrollDirectionDetector {
	private int lastFirstItem = 0, lastTop = 0, threshold = 5;
	
	OnScrollDirectionListener listener;
	
	public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
		if (view.getChildCount() == 0)
			return;
		
		// 第一个可见的子View在子View中的下标总是0
		View firstChild = view.getChildAt(0); 
		int[] location = new int[2]; 
		boolean scrolled = false;
		
		if (firstChild == null)
			return;
		
		firstChild.getLocationOnScreen(location);
		
		if (firstVisibleItem != lastFirstItem) {
			if (firstVisibleItem > lastFirstItem) {
				logDirection("up");
				scrolled = true;
			} else {
				logDirection("down");
			}
			lastFirstItem = firstVisibleItem;
			lastTop = location[1];
		} else {
			// Within the same first item, a top that rose by more than 5 pixels counts as up; for
			// example, last 300 and now 290 gives up2, while a move from 300 to 297 reports false.
			if(lastTop > location[1] + threshold) {
				logDirection("up2");
				scrolled = true;
			} else if (lastTop + threshold < location[1]) {
				logDirection("down2");
			}
			lastTop = location[1];
		}
		
		if (listener != null) {
			listener.onDirectionChanged(scrolled);
		}
	}
	
	public void setListener(OnScrollDirectionListener listener) {
        this.listener = listener;
    }

	void logDirection(String direction) {
		Logger.log(getClass().getSimpleName() + ":" + direction );
	}
}
