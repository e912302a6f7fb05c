/*
 * Click handler for an ActionPopupWindow's confirm button, holding a reference back to the popup
 * so that it reads the popup's callback at click time rather than when it is created.
 */
package com.lanrerex.photopick.widgets;

import android.view.View;

class ActionPopupClickListener implements View.OnClickListener {

	final ActionPopupWindow owner;

	ActionPopupClickListener(ActionPopupWindow actionPopupWindow) {
		owner = actionPopupWindow;
	}

	@Override
	public void onClick(View v) {
		// The popup is closed before the callback runs, so the callback sees a popup that is
		// already dismissed.
		owner.dismiss();
		if (owner.callback != null){
			owner.callback.onConfirm();
		}
	}

}
