/*
 * Fits a loaded bitmap into its ImageView. The longer side is set to ChatMessageAdapter's
 * imageSize and the shorter side is scaled to keep the ratio, then the bitmap is shown.
 */
package com.lanrerex.doctor.chat;

import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.lidroid.xutils.bitmap.BitmapDisplayConfig;
import com.lidroid.xutils.bitmap.callback.BitmapLoadCallBack;
import com.lidroid.xutils.bitmap.callback.BitmapLoadFrom;

class ImageSizeCallback extends BitmapLoadCallBack<ImageView> {

    final ChatMessageAdapter adapter;

    ImageSizeCallback(ChatMessageAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public void onLoadCompleted(ImageView container, String uri, Bitmap bitmap,
            BitmapDisplayConfig config, BitmapLoadFrom from) {
        int width = bitmap.getWidth();
        int height = bitmap.getHeight();

        ViewGroup.LayoutParams params = container.getLayoutParams();
        // With imageSize 300, a 1200x900 bitmap gives 300x225 and a 900x1200 one gives 225x300;
        // squares take this branch. Float math keeps the ratio from being truncated to zero.
        if (width >= height) {
            params.width = adapter.imageSize;
            params.height = (int) (height * 1f / width * adapter.imageSize);
        } else {
            params.height = adapter.imageSize;
            params.width = (int) (width * 1f / height * adapter.imageSize);
        }

        container.setLayoutParams(params);
        container.setImageBitmap(bitmap);
    }

    @Override
    public void onLoadFailed(ImageView container, String uri, Drawable drawable) {
    }
}
