package com.lanrerex.doctor;

/**
 * Queries the image folders and, unless cancelled first, tells the handler that they are ready.
 */
class ImageLoadRunnable implements Runnable {
    final ImageSelectActivity activity;
	ImageLoadRunnable(ImageSelectActivity selectActivity)
	{
	  this.activity = selectActivity;
	}
	
		public void run()
	    {
	      if ((activity.cancelled) || (!activity.queryImageFolders()))
	        return;
	      activity.dirSet = null;
	      // Code 4096 makes the handler hide the loading dialog and show the folder popup.
	      activity.handler8.sendEmptyMessage(4096);
	    }
	}
