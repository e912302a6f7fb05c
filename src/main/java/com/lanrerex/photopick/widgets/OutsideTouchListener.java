/*
 * Touch interceptor installed by BasePopupWindow. A touch outside the popup (ACTION_OUTSIDE)
 * dismisses the popup and consumes the event. Every other event returns false, so the popup
 * handles it normally.
 */
package com.lanrerex.photopick.widgets;

import android.view.MotionEvent;
import android.view.View;

class OutsideTouchListener implements View.OnTouchListener {

	final BasePopupWindow popup;

	OutsideTouchListener(BasePopupWindow basePopupWindow) {
		popup = basePopupWindow;
	}

	@Override
	public boolean onTouch(View v, MotionEvent event) {
		boolean flag = false;
		if (event.getAction() == MotionEvent.ACTION_OUTSIDE) {
			popup.dismiss();
			flag = true;
		}
		return flag;
	}
}
