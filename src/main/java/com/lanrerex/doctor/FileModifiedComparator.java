/*
 * Sorts files newest first by last-modified time: a file modified later compares as smaller, so it
 * is placed earlier, and equal times give 0.
 */
package com.lanrerex.doctor;

import java.io.File;
import java.util.Comparator;

public class FileModifiedComparator implements Comparator<File> {
    final ImageSelectActivity activity;
	public FileModifiedComparator(ImageSelectActivity imageSelectActivity)
	{
	  this.activity = imageSelectActivity;
	}
	
	/**
	 * For example, times 200 and 100 return -1, placing the file with time 200 first.
	 */
	public int compareByLastModified(File file1, File file2)
	{
	  int i = 0;
	  if (file1.lastModified() < file2.lastModified())
	    i = 1;
	  if (file1.lastModified() > file2.lastModified())
	    i = -1;
	  return i;
	}

	@Override
	public int compare(File file1, File file2) {
		return compareByLastModified(file1, file2);
	}
}
