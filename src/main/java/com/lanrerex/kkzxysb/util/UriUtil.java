/*
 * Resolves a sound Uri to a file path and supplies the default sound's Uri. A file Uri gives its
 * path directly, any other Uri is queried for the MediaStore DATA column, and a miss or an error
 * gives "".
 */
package com.lanrerex.kkzxysb.util;

import android.content.Context;
import android.database.Cursor;
import android.media.RingtoneManager;
import android.net.Uri;
import android.provider.MediaStore;

/**
 * 铃声Uri与文件路径
 */
public class UriUtil {

	/**
	 * 文件路径；无法解析时为""
	 */
	public static String getPathFromUri(Context context, Uri uri) {
		if (uri == null)
			return "";
		if ("file".equals(uri.getScheme()))
			return uri.getPath();
		Cursor cursor = null;
		try {
			// Only the first row's single column is read. A null or empty cursor falls through to
			// "".
			cursor = context.getContentResolver().query(uri, new String[] { MediaStore.MediaColumns.DATA }, null, null, null);
			if (cursor != null && cursor.moveToFirst()) {
				String path = cursor.getString(0);
				return path == null ? "" : path;
			}
		} catch (Exception e) {
			Logger.error(e);
		} finally {
			if (cursor != null)
				cursor.close();
		}
		return "";
	}

	/**
	 * Returns the default notification sound, not the ringtone.
	 */
	public static Uri getDefaultRingtoneUri(Context context) {
		return RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION);
	}
}
