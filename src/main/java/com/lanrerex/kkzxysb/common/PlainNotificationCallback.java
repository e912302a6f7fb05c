/*
 * Receives the avatar load for notifyIndexMessage's single-sender notification. It posts with the
 * downloaded bitmap as large icon on success and without an icon on failure. It does what
 * NotificationImageCallback does, minus the debug log.
 */
package com.lanrerex.kkzxysb.common;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.view.View;

import com.lidroid.xutils.bitmap.BitmapDisplayConfig;
import com.lidroid.xutils.bitmap.callback.BitmapLoadCallBack;
import com.lidroid.xutils.bitmap.callback.BitmapLoadFrom;

class PlainNotificationCallback extends BitmapLoadCallBack<View> {
    private final NotificationHelper helper;
    private final NotificationData data;
    private final Context context;

    PlainNotificationCallback(NotificationHelper helper, NotificationData data, Context context) {
        this.helper = helper;
        this.data = data;
        this.context = context;
    }

    @Override
    public void onLoadCompleted(View container, String uri, Bitmap bitmap,
                               BitmapDisplayConfig config, BitmapLoadFrom from) {
        // Writes the bitmap into the data object owned by this one notification before it is
        // posted.
        data.largeIcon = bitmap;
        helper.showNotification(context, data);
    }

    @Override
    public void onLoadFailed(View container, String uri,
                               Drawable drawable) {
        // Failure still posts, so the message alert appears without an avatar.
        helper.showNotification(context, data);
    }
}
