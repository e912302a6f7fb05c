/*
 * Resizes an ImageView to fit a loaded chat image so that its longer side equals ChatAdapter's
 * imageMaxSize and the aspect ratio is kept, then shows the bitmap.
 */
package com.lanrerex.doctor.chat;

import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.lidroid.xutils.bitmap.BitmapDisplayConfig;
import com.lidroid.xutils.bitmap.callback.BitmapLoadCallBack;
import com.lidroid.xutils.bitmap.callback.BitmapLoadFrom;

class ChatImageCallback extends BitmapLoadCallBack<ImageView> {

    final ChatAdapter adapter;
    ChatImageCallback(ChatAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public void onLoadCompleted(ImageView container, String uri, Bitmap bitmap,
            BitmapDisplayConfig config, BitmapLoadFrom from) {
        int width = bitmap.getWidth();
        int height = bitmap.getHeight();

        // The params object is changed in place and then set back so the view lays itself out
        // again.
        ViewGroup.LayoutParams params = container.getLayoutParams();
        // Square images take this branch. With imageMaxSize 360, an 800x400 bitmap becomes 360x180
        // and a 300x600 one becomes 180x360. The 1f forces float division so that a ratio below
        // one is not truncated to zero.
        if (width >= height) {
            params.width = adapter.imageMaxSize;
            {
                params.height = (int) (height * 1f / width * adapter.imageMaxSize);
            }
        } else {
            params.height = adapter.imageMaxSize;
            {
                params.width = (int) (width * 1f / height * adapter.imageMaxSize);
            }
        }

        container.setLayoutParams(params);
        container.setImageBitmap(bitmap);
    }

    @Override
    public void onLoadFailed(ImageView container, String uri, Drawable drawable) {
    }
}
