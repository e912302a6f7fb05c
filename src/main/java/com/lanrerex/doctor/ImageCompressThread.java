package com.lanrerex.doctor;

import java.util.ArrayList;
import java.util.Iterator;

import kkol.camera.util.FileUtils;

/**
 * Replaces the selected image paths with sized cache copies, off the main thread.
 */
class ImageCompressThread extends Thread {
    final ImageSelectActivity activity;
	ImageCompressThread(ImageSelectActivity paramCameraActivity)
	{
	  this.activity = paramCameraActivity;
	}
	
		public void run()
	    {
	      if ((activity.adapter == null) || (activity.adapter.getSelectedPaths() == null))
	        return;
	      ArrayList<String> localArrayList1 = activity.adapter.getSelectedPaths();
	      ArrayList<String> localArrayList2 = new ArrayList<String>();
	      Iterator<String> localIterator = localArrayList1.iterator();
	      while (localIterator.hasNext())
	        localArrayList2.add(FileUtils.cacheFileWithSize(localIterator.next()));
	      // If the adapter has gone, no result is delivered.
	      if (activity.adapter != null)
	      {
	        activity.adapter.setSelectedPaths(localArrayList2);
	        // The result is handed to the main thread through the handler.
	        activity.handler8.sendEmptyMessage(4097);
	    }
		}
	}
