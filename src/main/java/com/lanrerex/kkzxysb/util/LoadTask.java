/*
 * Runs on a pool thread to load one image. It sizes the request from the view, decodes a sampled
 * bitmap, caches it, then reads it back from memory and posts the result to resultHandler for
 * display.
 */
package com.lanrerex.kkzxysb.util;

import android.graphics.Bitmap;
import android.os.Message;
import android.widget.ImageView;

class LoadTask implements Runnable {
	final ImageLoader loader;
	private final ImageView view;
	private final String url;

	LoadTask(ImageLoader loader, ImageView view, String url) {
		this.loader = loader;
		this.view = view;
		this.url = url;
	}

	@Override
	public void run() {
		ImageSize size = loader.getImageSize(view);
		int reqWidth = size.width;
		int reqHeight = size.height;

		Bitmap bitmap = loader.decodeSampledBitmap(url, reqWidth, reqHeight);
		// The bitmap sent on is the cached copy read back by URL, not the local decode result.
		loader.addBitmapToMemory(url, bitmap);
		LoadResult result = new LoadResult(loader);
		result.bitmap = loader.getBitmapFromMemory(url);
		result.view = view;
		result.url = url;

		Message msg = Message.obtain();
		msg.obj = result;

		if (loader.resultHandler != null) {
			loader.resultHandler.sendMessage(msg);
		}
		// Releasing after posting returns the permit that LooperHandler took when it queued this
		// task, which lets the next task start.
		if (loader.poolSemaphore != null)
			loader.poolSemaphore.release();
	}
}
