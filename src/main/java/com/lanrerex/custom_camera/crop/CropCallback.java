/*
 * Supplies the source bitmap to the crop screen and receives the cropped result.
 */
package com.lanrerex.custom_camera.crop;

import android.graphics.Bitmap;

public interface CropCallback {

    public void setBitmap(Bitmap bitmap);

    public Bitmap getBitmap();

}
