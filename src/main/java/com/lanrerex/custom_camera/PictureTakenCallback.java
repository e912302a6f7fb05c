/*
 * Decodes the image bytes from Camera.takePicture into a Bitmap and passes it to the Preview's
 * cameraCallback, which CameraActivity.onCapture handles.
 */
package com.lanrerex.custom_camera;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.hardware.Camera;

class PictureTakenCallback implements Camera.PictureCallback {

    final Preview preview;

    PictureTakenCallback(Preview preview) {
        this.preview = preview;
    }

    @Override
    public void onPictureTaken(byte[] data, Camera camera) {

        // decodeByteArray returns null for bytes it cannot decode, and that null is passed on as
        // it is.
        Bitmap  bmp = BitmapFactory.decodeByteArray(data, 0, data.length);

        preview.log("data[]=" + data + " bmp=" + bmp + " camera="+camera);

        if(preview.cameraCallback != null) {
            preview.cameraCallback.onCapture(bmp);
        }

    }
    
}
