/*
 * Callback through which a listener receives an updated list of AlbumInfo.
 */
package com.lanrerex.custom_camera.widgets;

import com.lanrerex.custom_camera.model.AlbumInfo;

import java.util.List;

public interface PhotoListCallback {
	public void onPhotosChanged(List<AlbumInfo> result);
}
