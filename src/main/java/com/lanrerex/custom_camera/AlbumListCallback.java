/*
 * Receives the loaded albums from AlbumLoadTask, hands them to AlbumActivity's adapter and
 * redraws, then keeps the same list in albums so click positions match what is shown.
 */
package com.lanrerex.custom_camera;

import com.lanrerex.custom_camera.model.AlbumInfo;
import com.lanrerex.custom_camera.widgets.PhotoListCallback;

import java.util.List;

class AlbumListCallback implements PhotoListCallback {


    final AlbumActivity activity;

    AlbumListCallback(AlbumActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onPhotosChanged(List<AlbumInfo> data) {
        activity.adapter.setAlbums(data);
        activity.adapter.notifyDataSetChanged();

        activity.albums = data;
    }


}
