/*
 * Listener given an image URL and its path when loading succeeds.
 */
package com.lanrerex.kkzxysb.model;

public interface BigPhotoLoadCallback {
	public void onBigPhotoLoadSucces(String imageUrl, String path) ;
}
