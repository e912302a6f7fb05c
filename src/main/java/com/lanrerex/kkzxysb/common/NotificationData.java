/*
 * Mutable holder that the notification methods fill in and showNotification copies into a
 * Notification.Builder.
 */
package com.lanrerex.kkzxysb.common;

import android.content.Intent;
import android.graphics.Bitmap;

class NotificationData {
    public String title;
    public String contentText;
    public String subText;
    public Bitmap largeIcon;
    public Intent intent;
}
