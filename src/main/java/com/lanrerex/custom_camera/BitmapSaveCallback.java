/*
 * Feeds the crop fragment opened by AlbumItemCheckListener and saves its output. getBitmap decodes
 * the tapped album image at screen size. setBitmap writes the cropped bitmap to a new file, has
 * the media scanner index it, and finishes AlbumItemActivity with RESULT_OK and a one-element
 * "RESULT_PATH" list. Because it finishes the activity directly, a crop returns just that image,
 * not the multi-image selection.
 */
package com.lanrerex.custom_camera;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;

import com.lanrerex.custom_camera.crop.CropCallback;
import com.lanrerex.custom_camera.model.ImageItem;
import com.lanrerex.custom_camera.util.BitmapLoader;
import com.lanrerex.custom_camera.util.ImageUtils;

import java.io.File;
import java.util.ArrayList;

class BitmapSaveCallback implements CropCallback {

	final AlbumItemCheckListener parentListener;

	/**
	 * Fixed at tap time; it indexes the album's image list on each getBitmap call.
	 */
	private final int position;

	BitmapSaveCallback(AlbumItemCheckListener parentListener, int position) {
	    this.parentListener = parentListener;
		this.position = position;
	}

	@Override
	public Bitmap getBitmap() {

		ImageItem imageItem = parentListener.activity.album.getImages().get(position);

		Bitmap bitmap = BitmapLoader.decodeScreenSized(parentListener.activity, imageItem.getPath());
		
		return bitmap;

	}

	@Override
	public void setBitmap(Bitmap mBitmap) {

		String path = ImageUtils.saveBitmap(ImageUtils.newFileName(), mBitmap);

		File file = new File(path);

		// Indexing the new file lets the system gallery list it.
		ImageUtils.scanMediaFile(parentListener.activity, file);

		Intent intent = new Intent();

		ArrayList<String> paths = new ArrayList<String>();

		paths.add(file.getAbsolutePath());

		intent.putExtra("RESULT_PATH", paths);

		parentListener.activity.setResult(Activity.RESULT_OK, intent);

		parentListener.activity.finish();

	}

}
