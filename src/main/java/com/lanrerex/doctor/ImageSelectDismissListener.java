/*
 * Restores the activity window to full alpha when the popup closes, undoing the 0.3 dimming that
 * ImagePopupClickListener set when it showed the folder popup.
 */
package com.lanrerex.doctor;

import android.view.WindowManager;
import android.widget.PopupWindow;

class ImageSelectDismissListener implements PopupWindow.OnDismissListener {
    final ImageSelectActivity activity;
	ImageSelectDismissListener(ImageSelectActivity selectActivity)
	{
	  this.activity = selectActivity;
	}
	
		public void onDismiss()
	    {
	      WindowManager.LayoutParams windowParams = activity.getWindow().getAttributes();
	      windowParams.alpha = 1.0F;
	      activity.getWindow().setAttributes(windowParams);
	    }
	}
