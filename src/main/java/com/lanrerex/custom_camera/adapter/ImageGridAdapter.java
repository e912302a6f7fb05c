/*
 * Shows a grid of image thumbnails, each with a checkbox that mirrors the item's checked flag. The
 * caller's list is held by reference, so changes to the items show up on the next getView, for
 * example after notifyDataSetChanged. Images go through the ImageLoader singleton, which this
 * class never initializes and expects to be initialized already, as AlbumListAdapter's constructor
 * does.
 */
package com.lanrerex.custom_camera.adapter;

import android.content.Context;
import android.graphics.Bitmap;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.CheckBox;
import android.widget.ImageView;

import com.lanrerex.doctor.R;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.DisplayImageOptions.Builder;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.lanrerex.custom_camera.model.ImageItem;

import java.util.List;

public class ImageGridAdapter extends BaseAdapter {
    private List<ImageItem> images;
    private LayoutInflater inflater;
    private ImageLoader imageLoader;
    private DisplayImageOptions options;

    public ImageGridAdapter(List<ImageItem> images, Context context) {
        this.images = images;
        inflater = LayoutInflater.from(context);
        imageLoader = ImageLoader.getInstance();
        // ARGB_8888 keeps full colour depth at 4 bytes per pixel, twice the memory per thumbnail
        // of the album list's RGB_565. The placeholder and the caching choices match the album
        // list.
        options = new Builder().showImageOnLoading(R.drawable.cc_album_default_loading_pic).showImageForEmptyUri(R.drawable.cc_album_default_loading_pic).showImageOnFail(R.drawable.cc_album_default_loading_pic)
                .cacheInMemory(true).cacheOnDisk(true).bitmapConfig(Bitmap.Config.ARGB_8888).imageScaleType(com.nostra13.universalimageloader.core.assist.ImageScaleType.IN_SAMPLE_INT).build();
    }

    @Override
    public int getCount() {
        return images.size();
    }

    @Override
    public Object getItem(int i) {
        return images.get(i);
    }

    @Override
    public long getItemId(int i) {
        return i;
    }

    @Override
    public View getView(int i, View view, ViewGroup viewGroup) {
        // A new row is inflated only when no recycled view is passed in; otherwise the holder
        // stored in the tag is reused.
        ImageViewHolder holder = null;
        if (view == null) {
            view = inflater.inflate(R.layout.cc_album_item_images_item_view, viewGroup, false);
            holder = new ImageViewHolder();
            holder.imageView = (ImageView) view.findViewById(R.id.image_item);
            holder.checkBox = (CheckBox) view.findViewById(R.id.check);
            view.setTag(holder);
        } else {
            holder = (ImageViewHolder) view.getTag();
        }
        imageLoader.displayImage("file://" + images.get(i).getPath(), holder.imageView, options);
        // Set on every bind because a recycled row still carries the checkbox state of the item it
        // showed before.
        holder.checkBox.setChecked(images.get(i).isChecked());
        return view;
    }

}
