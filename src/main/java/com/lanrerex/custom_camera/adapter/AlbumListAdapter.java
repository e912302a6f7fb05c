package com.lanrerex.custom_camera.adapter;

import android.content.Context;
import android.graphics.Bitmap;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.app.res.R;
import com.b.a.a.a.b.c_2;
import com.b.a.b.a.l;
import com.b.a.b.d_2;
import com.b.a.b.f_2;
import com.b.a.b.g;
import com.b.a.b.j;
import com.lanrerex.custom_camera.model.AlbumInfo;

import java.util.ArrayList;
import java.util.List;

/**
 * List adapter showing each album's cover, name and image count. It starts with an empty list
 * until setAlbums is called.
 */
public class AlbumListAdapter extends BaseAdapter {
    private List<AlbumInfo> albums;
    private LayoutInflater inflater;
    private g imageLoader = g.a();
    private d_2 options;
    private String tag = AlbumListAdapter.class.getSimpleName();

    public AlbumListAdapter(Context context) {
        this.inflater = LayoutInflater.from(context);
        albums = new ArrayList<AlbumInfo>();
        // This runs in the constructor, so it happens before any row of this adapter is bound.
        imageLoader.a(new j(context).a(3).a().a(new c_2()).a(l.LIFO).a(96, 120).b());
        // RGB_565 stores 2 bytes per pixel instead of 4 for ARGB_8888, which halves cover memory
        // but drops alpha.
        options = new f_2().a(R.drawable.cc_album_default_loading_pic).b(R.drawable.cc_album_default_loading_pic).c(R.drawable.cc_album_default_loading_pic)
                .a(true).b(true).a(Bitmap.Config.RGB_565).a(com.b.a.b.a.g.IN_SAMPLE_INT).a();
    }

    /**
     * This replaces the reference without notifying the list, so callers must call
     * notifyDataSetChanged. The list must not be null, since getCount reads its size.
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
        return i;
    }

    @Override
    public View getView(int i, View view, ViewGroup viewGroup) {
        AlbumViewHolder holder = null;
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
        // Appending "" turns the int into text. Passing the int itself to setText would be read as
        // a string resource id.
        holder.countView.setText(albums.get(i).getCount() + "");
        holder.nameView.setText(albums.get(i).getName());
        // The first image of each album is its cover, so every album must contain at least one
        // image.
        imageLoader.a("file://" + albums.get(i).getImages().get(0).getPath(), holder.imageView, options);
        return view;
    }

}
