/*
 * A FileFilter that keeps only entries whose name FileUtils.isImageFile accepts; a directory
 * passes only if its name does.
 */
package com.lanrerex.doctor;

import java.io.File;
import java.io.FileFilter;

import kkol.camera.util.FileUtils;

class ImageFileFilter implements FileFilter {
    final ImageSelectActivity activity;
	ImageFileFilter(ImageSelectActivity selectActivity)
	{
	  this.activity = selectActivity;
	}
	
		public boolean accept(File file) {
			return FileUtils.isImageFile(file.getName());
		}
	}
