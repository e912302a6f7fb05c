/*
 * Drives the big-photo screen while a file downloads. The progress ring is reset and shown at
 * start and updated as bytes arrive. On success the ring is hidden and the saved file is decoded
 * into the photo view. On failure the ring is hidden and the message is logged.
 */
package com.lanrerex.kkzxysb.consult;

import android.graphics.BitmapFactory;
import android.view.View;

import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.callback.RequestCallBack;

import java.io.File;

/**
 * 大图下载：进度显示在圆环上，下载完成后显示本地文件。
 */
class ImageLoadCallback extends RequestCallBack<File> {
	final BigPhotoFragment fragment;

	ImageLoadCallback(BigPhotoFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onStart() {
		fragment.progressBar.setProgress(0);
		fragment.progressBar.setVisibility(View.VISIBLE);
	}

	@Override
	public void onLoading(long total, long current, boolean isUploading) {
		// A total of zero or less leaves the ring as it is. Otherwise, for example, 300 of 1200
		// bytes gives 300 * 100 / 1200 = 25.
		if (total > 0)
			fragment.progressBar.setProgress((int) (current * 100 / total));
	}

	@Override
	public void onSuccess(ResponseInfo<File> responseInfo) {
		fragment.progressBar.setVisibility(View.GONE);
		fragment.photoView.setImageBitmap(BitmapFactory.decodeFile(responseInfo.result.getAbsolutePath()));
	}

	@Override
	public void onFailure(HttpException error, String msg) {
		fragment.progressBar.setVisibility(View.GONE);
		fragment.logInfo("download failed " + msg);
	}
}
