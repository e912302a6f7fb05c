/*
 * Receives a LoadResult message and puts the decoded bitmap into its ImageView. It does so only
 * when the view's tag still equals the loaded URL, so that a view reused for another URL keeps its
 * newer image.
 */
package com.lanrerex.kkzxysb.util;

import android.graphics.Bitmap;
import android.os.Handler;
import android.os.Message;
import android.widget.ImageView;

class ImageResultHandler extends Handler {
	final ImageLoader loader;

	ImageResultHandler(ImageLoader loader) {
		this.loader = loader;
	}

	@Override
	public void handleMessage(Message msg) {
		LoadResult result = (LoadResult) msg.obj;
		ImageView view = result.view;
		Bitmap bitmap = result.bitmap;
		String url = result.url;

		// 判断查询标签是否已改变，解决异步带来的错位问题
		if (view.getTag().toString().equals(url)) {
			// 显示指定图片
			view.setImageBitmap(bitmap);
		}
	}
}
