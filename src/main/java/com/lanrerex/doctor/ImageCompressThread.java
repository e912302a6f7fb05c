/*
 * Off the UI thread, replaces each selected image path with the path returned by
 * FileUtils.cacheFileWithSize. It then stores the new list in the adapter and sends message 4097,
 * which ImageSelectHandler answers by returning the paths as the activity result and finishing.
 */
package com.lanrerex.doctor;

import java.util.ArrayList;
import java.util.Iterator;

import kkol.camera.util.FileUtils;

class ImageCompressThread extends Thread {
    final ImageSelectActivity activity;
	ImageCompressThread(ImageSelectActivity selectActivity)
	{
	  this.activity = selectActivity;
	}
	
		public void run()
	    {
	      // With no adapter or no selection, the thread ends without sending any message, so the
	      // activity is not finished.
	      if ((activity.adapter == null) || (activity.adapter.getSelectedPaths() == null))
	        return;
	      ArrayList<String> selectedPaths = activity.adapter.getSelectedPaths();
	      ArrayList<String> cachedPaths = new ArrayList<String>();
	      Iterator<String> pathIterator = selectedPaths.iterator();
	      while (pathIterator.hasNext())
	        cachedPaths.add(FileUtils.cacheFileWithSize(pathIterator.next()));
	      if (activity.adapter != null)
	      {
	        activity.adapter.setSelectedPaths(cachedPaths);
	        activity.handler8.sendEmptyMessage(4097);
	    }
		}
	}
