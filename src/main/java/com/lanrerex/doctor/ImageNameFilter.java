/*
 * A FilenameFilter applying the same test: an entry is kept only when FileUtils.isImageFile
 * accepts its name, and the directory argument is not used.
 */
package com.lanrerex.doctor;

import java.io.File;
import java.io.FilenameFilter;

import kkol.camera.util.FileUtils;

class ImageNameFilter implements FilenameFilter {
    final ImageSelectActivity activity;
	ImageNameFilter(ImageSelectActivity selectActivity)
	{
	  this.activity = selectActivity;
	}
	
		public boolean accept(File dir, String filename) {
			return FileUtils.isImageFile(filename);
		}
	}
