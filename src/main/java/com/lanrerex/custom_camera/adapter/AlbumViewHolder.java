/*
 * Caches an album row's child views so rebinding skips findViewById.
 */
package com.lanrerex.custom_camera.adapter;

import android.widget.ImageView;
import android.widget.TextView;

class AlbumViewHolder {
    ImageView imageView;
    TextView nameView;
    TextView countView;
}
