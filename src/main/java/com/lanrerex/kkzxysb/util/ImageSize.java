/*
 * Mutable target width and height, returned by ImageLoader.getImageSize for decoding.
 */
package com.lanrerex.kkzxysb.util;

/**
 * 图片的宽高
 */
class ImageSize {
	int width;
	int height;

	final ImageLoader loader;

	ImageSize(ImageLoader loader){
		this.loader = loader;
	}
}
