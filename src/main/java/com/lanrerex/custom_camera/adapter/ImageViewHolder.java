/*
 * Caches a grid cell's image and checkbox so rebinding skips findViewById.
 */
package com.lanrerex.custom_camera.adapter;

import android.widget.CheckBox;
import android.widget.ImageView;

class ImageViewHolder {
    ImageView imageView;
    CheckBox checkBox;
}
