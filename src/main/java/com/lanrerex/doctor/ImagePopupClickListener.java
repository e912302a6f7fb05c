package com.lanrerex.doctor;

import android.view.View;
import android.view.WindowManager;

/**
 * Opens the folder popup and dims the window.
 */
class ImagePopupClickListener implements View.OnClickListener {
    final ImageSelectActivity activity;
	ImagePopupClickListener(ImageSelectActivity paramCameraActivity)
	{
	  this.activity = paramCameraActivity;
	}
	
		public void onClick(View paramView)
	    {
	      activity.folderPopup.setAnimationStyle(R.style.grid_txt_popup_anim);
	      // The popup drops below the bottom bar with no offset.
	      activity.folderPopup.showAsDropDown(activity.bottomBar, 0, 0);
	      WindowManager.LayoutParams localLayoutParams = activity.getWindow().getAttributes();
	      // ImageSelectDismissListener resets this to 1.0.
	      localLayoutParams.alpha = 0.3F;
	      activity.getWindow().setAttributes(localLayoutParams);
	    }
	}
