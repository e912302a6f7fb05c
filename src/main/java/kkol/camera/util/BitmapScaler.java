package kkol.camera.util;

import android.graphics.Bitmap;

public class BitmapScaler {

    /**
     * Scales the bitmap to fit inside maxWidth x maxHeight with its proportions kept; a 480x640
     * bitmap in 720x1280 becomes 720x960.
     */
    public static Bitmap scaleBitmap(Bitmap bitmap, int maxWidth, int maxHeight) {
        float scale = Math.min((float) maxWidth / bitmap.getWidth(), (float) maxHeight / bitmap.getHeight());
        return Bitmap.createScaledBitmap(bitmap, Math.max(1, Math.round(bitmap.getWidth() * scale)),
                Math.max(1, Math.round(bitmap.getHeight() * scale)), true);
    }
}
