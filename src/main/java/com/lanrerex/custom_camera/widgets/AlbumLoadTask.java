/*
 * Queries the external media store for images, newest modified first, on a background thread, and
 * groups them into albums keyed by bucket display name. The resulting list goes to the callback's
 * onPhotosChanged on the main thread. setContext must be called before execute, because
 * doInBackground reads context; the callback may be left unset.
 */
package com.lanrerex.custom_camera.widgets;

import android.content.Context;
import android.database.Cursor;
import android.os.AsyncTask;
import android.provider.MediaStore;

import com.lanrerex.custom_camera.model.AlbumInfo;
import com.lanrerex.custom_camera.model.ImageItem;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;

/**
 * Reads the images of the media store off the main thread and groups them into albums by folder;
 * the list goes to the callback on the main thread.
 */
public class AlbumLoadTask extends AsyncTask<Boolean, Void, List<AlbumInfo>> {

	private Context context;
	private PhotoListCallback callback;

	public static AlbumLoadTask newInstance() {
		return new AlbumLoadTask();
	}

	public void setContext(Context context) {
		this.context = context;
	}

	public void setCallback(PhotoListCallback callback) {
		this.callback = callback;
	}

	@Override
	protected List<AlbumInfo> doInBackground(Boolean... params) {
		// A LinkedHashMap keeps albums in order of first appearance, so with the DESC sort the
		// album holding the newest image comes first.
		LinkedHashMap<String, AlbumInfo> albums = new LinkedHashMap<String, AlbumInfo>();
		Cursor cursor = context.getContentResolver().query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
				new String[] { MediaStore.Images.Media.DATA, MediaStore.Images.Media.DISPLAY_NAME,
						MediaStore.Images.Media.BUCKET_DISPLAY_NAME },
				null, null, MediaStore.Images.Media.DATE_MODIFIED + " DESC");
		// A null cursor yields an empty album list rather than an error.
		if (cursor != null) {
			while (cursor.moveToNext()) {
				String bucket = cursor.getString(cursor.getColumnIndex(MediaStore.Images.Media.BUCKET_DISPLAY_NAME));
				AlbumInfo album = albums.get(bucket);
				if (album == null) {
					album = new AlbumInfo();
					album.name = bucket;
					album.images = new ArrayList<ImageItem>();
					albums.put(bucket, album);
				}
				ImageItem item = new ImageItem();
				item.setPath(cursor.getString(cursor.getColumnIndex(MediaStore.Images.Media.DATA)));
				item.setName(cursor.getString(cursor.getColumnIndex(MediaStore.Images.Media.DISPLAY_NAME)));
				album.images.add(item);
				// count rises by one for each image added. For example, three rows in bucket
				// Camera give one album holding three items.
				album.count++;
			}
			cursor.close();
		}
		return new ArrayList<AlbumInfo>(albums.values());
	}

	@Override
	protected void onPostExecute(List<AlbumInfo> result) {
		if (callback != null) {
			callback.onPhotosChanged(result);
		}
	}
}
