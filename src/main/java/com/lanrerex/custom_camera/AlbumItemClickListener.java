/*
 * Opens AlbumItemActivity for the tapped album and forwards the selection cap and crop flag;
 * request code 1 is what AlbumActivity.onActivityResult matches.
 */
package com.lanrerex.custom_camera;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.lanrerex.custom_camera.model.AlbumInfo;

class AlbumItemClickListener implements android.widget.AdapterView.OnItemClickListener {

    final AlbumActivity activity;

    AlbumItemClickListener(AlbumActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position,
            long id) {

        // The position maps straight into albums, which AlbumListCallback sets from the same list
        // it gives the adapter.
        AlbumInfo al = activity.albums.get(position);

        Intent intent = new Intent(activity,AlbumItemActivity.class);
        intent.putExtra("imagelist", al);
        intent.putExtra("DATA_MAX_PIC", activity.maxPicCount);
        intent.putExtra("DATA_NEED_CROP", activity.needCrop);
        activity.startActivityForResult(intent, 1);
    }
}
