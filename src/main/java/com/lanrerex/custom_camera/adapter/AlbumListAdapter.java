/*
 * Feeds a list widget with one row per album, showing the album's count, its name and a thumbnail
 * of its first image. The constructor initializes the shared ImageLoader singleton.
 * ImageGridAdapter uses the same singleton without calling init, so it depends on init having
 * happened, as it does here. setAlbums swaps the backing list, and getView recycles rows by
 * keeping an AlbumViewHolder in each row's view tag.
 */
package com.lanrerex.custom_camera.adapter;

import android.content.Context;
import android.graphics.Bitmap;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.lanrerex.doctor.R;
import com.nostra13.universalimageloader.cache.disc.naming.Md5FileNameGenerator;
import com.nostra13.universalimageloader.core.assist.QueueProcessingType;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.DisplayImageOptions.Builder;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;
import com.lanrerex.custom_camera.model.AlbumInfo;

import java.util.ArrayList;
import java.util.List;

public class AlbumListAdapter extends BaseAdapter {
    private List<AlbumInfo> albums;
    private LayoutInflater inflater;
    /**
     * Process-wide singleton, so the configuration set below also applies to every other user of
     * ImageLoader.getInstance().
     */
    private ImageLoader imageLoader = ImageLoader.getInstance();
    private DisplayImageOptions options;
    private String tag = AlbumListAdapter.class.getSimpleName();

    public AlbumListAdapter(Context context) {
        this.inflater = LayoutInflater.from(context);
        albums = new ArrayList<AlbumInfo>();
        // Loader threads run at priority 3, and only one decoded size per image stays in memory.
        // Disk cache files are named by the MD5 of the URI. LIFO order loads the most recently
        // requested rows first, and memory-cached bitmaps are decoded to at most 96x120.
        imageLoader.init(new ImageLoaderConfiguration.Builder(context).threadPriority(3).denyCacheImageMultipleSizesInMemory().diskCacheFileNameGenerator(new Md5FileNameGenerator()).tasksProcessingOrder(QueueProcessingType.LIFO).memoryCacheExtraOptions(96, 120).build());
        // The same placeholder shows while loading, for an empty URI and on failure. RGB_565 uses
        // 2 bytes per pixel, so a 96x120 thumbnail takes 23,040 bytes instead of 46,080 with
        // ARGB_8888. IN_SAMPLE_INT downsamples by a whole-number factor.
        options = new Builder().showImageOnLoading(R.drawable.cc_album_default_loading_pic).showImageForEmptyUri(R.drawable.cc_album_default_loading_pic).showImageOnFail(R.drawable.cc_album_default_loading_pic)
                .cacheInMemory(true).cacheOnDisk(true).bitmapConfig(Bitmap.Config.RGB_565).imageScaleType(com.nostra13.universalimageloader.core.assist.ImageScaleType.IN_SAMPLE_INT).build();
    }

    /**
     * Keeps the caller's list reference and does not refresh the view, so the caller must call
     * notifyDataSetChanged afterwards.
     */
    public void setAlbums(List<AlbumInfo> albums) {
        this.albums = albums;
    }

    @Override
    public int getCount() {
        return albums.size();
    }

    @Override
    public Object getItem(int i) {
        return albums.get(i);
    }

    @Override
    public long getItemId(int i) {
        // The position doubles as the id, so ids are not stable when the list changes.
        return i;
    }

    @Override
    public View getView(int i, View view, ViewGroup viewGroup) {
        AlbumViewHolder holder = null;
        // A null view means there is no recycled row: inflate one and cache its children in a
        // holder, otherwise reuse the holder from the tag.
        if (view == null) {
            holder = new AlbumViewHolder();
            view = inflater.inflate(R.layout.cc_albums_adapter_item, viewGroup, false);
            holder.imageView = (ImageView) view.findViewById(R.id.image);
            holder.nameView = (TextView) view.findViewById(R.id.name);
            holder.countView = (TextView) view.findViewById(R.id.count);
            view.setTag(holder);
        } else {
            holder = (AlbumViewHolder) view.getTag();
        }
        // Appending "" turns the int into text; passing the bare int to setText would make
        // TextView treat it as a string resource id.
        holder.countView.setText(albums.get(i).getCount() + "");
        holder.nameView.setText(albums.get(i).getName());
        imageLoader.displayImage("file://" + albums.get(i).getImages().get(0).getPath(), holder.imageView, options);
        return view;
    }

}
