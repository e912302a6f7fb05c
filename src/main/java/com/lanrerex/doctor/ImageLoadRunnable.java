package com.lanrerex.doctor;

/**
 * Skips folder loading when cancelled or not logged in.
 */
class ImageLoadRunnable implements Runnable {
    final ImageSelectActivity activity;
	ImageLoadRunnable(ImageSelectActivity paramCameraActivity)
	{
	  this.activity = paramCameraActivity;
	}
	
		public void run()
	    {
	      if ((activity.cancelled) || (!activity.checkLogin()))
	        return;
	      activity.dirSet = null;
	      // Code 4096 makes the handler hide the loading dialog and show the folder popup.
	      activity.handler8.sendEmptyMessage(4096);
	    }
	}
