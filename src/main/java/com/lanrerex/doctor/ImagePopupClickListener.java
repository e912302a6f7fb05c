/*
 * Shows the folder popup below the bottom bar with its animation style and dims the activity
 * window to 0.3 alpha. ImageSelectDismissListener restores full alpha when the popup closes.
 */
package com.lanrerex.doctor;

import android.view.View;
import android.view.WindowManager;

class ImagePopupClickListener implements View.OnClickListener {
    final ImageSelectActivity activity;
	ImagePopupClickListener(ImageSelectActivity selectActivity)
	{
	  this.activity = selectActivity;
	}
	
		public void onClick(View view)
	    {
	      // The popup exists only once the scan has ended.
	      if (activity.folderPopup == null)
	        return;
	      activity.folderPopup.setAnimationStyle(R.style.grid_txt_popup_anim);
	      activity.folderPopup.showAsDropDown(activity.bottomBar, 0, 0);
	      // The changed params only take effect once they are written back with setAttributes.
	      WindowManager.LayoutParams windowParams = activity.getWindow().getAttributes();
	      windowParams.alpha = 0.3F;
	      activity.getWindow().setAttributes(windowParams);
	    }
	}
