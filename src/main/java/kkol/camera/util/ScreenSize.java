/*
 * Width and height of the display in pixels, read from the context's resource display metrics.
 */
package kkol.camera.util;

import android.content.Context;

public class ScreenSize {

    public static int getScreenWidth(Context context) {
        return context.getResources().getDisplayMetrics().widthPixels;
    }

    public static int getScreenHeight(Context context) {
        return context.getResources().getDisplayMetrics().heightPixels;
    }
}
