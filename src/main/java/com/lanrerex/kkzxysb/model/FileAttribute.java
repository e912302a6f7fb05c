/*
 * Serializable trio of file name, image path and image count; the count is set separately and is
 * not derived from the path, so callers must keep them consistent.
 */
package com.lanrerex.kkzxysb.model;

import java.io.Serializable;

public class FileAttribute implements Serializable {

	private static final long serialVersionUID = -4059079037935911271L;
	private String fileName;
	private String imagePath;
	private int imageCount;

	public String getFileName() {
		return fileName;
	}

	public int getImageCount() {
		return imageCount;
	}

	public String getImagePath() {
		return imagePath;
	}

	public void setFileName(String fileName) {
		this.fileName = fileName;
	}

	public void setImageCount(int imageCount) {
		this.imageCount = imageCount;
	}

	public void setImagePath(String imagePath) {
		this.imagePath = imagePath;
	}

}
