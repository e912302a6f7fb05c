package com.lanrerex.photopick.widgets;

/**
 * Confirm callback for ActionPopupWindow. It is fired after the popup has been dismissed.
 */
public interface ActionCallback2 {

	public void onConfirm();
	
}
