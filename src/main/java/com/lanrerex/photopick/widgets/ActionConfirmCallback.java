/*
 * Callback run when the popup's confirm button is tapped, after the popup has been dismissed.
 */
package com.lanrerex.photopick.widgets;

public interface ActionConfirmCallback {

	public void onConfirm();
	
}
