/*
 * Connects CameraActivity's crop fragment to its capture. getBitmap supplies capturedBitmap as
 * prepared in onCapture. setBitmap saves the cropped result under a new name, has the media
 * scanner index it, and finishes CameraActivity with RESULT_OK and a one-element "RESULT_PATH"
 * list.
 */
package com.lanrerex.custom_camera;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;

import com.lanrerex.custom_camera.crop.CropCallback;
import com.lanrerex.custom_camera.util.ImageUtils;

import java.io.File;
import java.util.ArrayList;

class PhotoSaveCallback implements CropCallback {

    final CameraActivity activity;

    PhotoSaveCallback(CameraActivity activity) {
        this.activity = activity;
    }

    @Override
    public Bitmap getBitmap() {
        // Read without lockObject; it is null if onChanged ran after the capture.
        return activity.capturedBitmap;
    }

    @Override
    public void setBitmap(Bitmap bitmap) {

        String path = ImageUtils.saveBitmap(ImageUtils.newFileName(), bitmap);
        File file = new File(path);

        ImageUtils.scanMediaFile(activity, file);

        ArrayList<String> paths = new ArrayList<String>();
        paths.add(file.getAbsolutePath());

        Intent intent = new Intent();
        intent.putExtra("RESULT_PATH", paths);

        activity.setResult(Activity.RESULT_OK, intent);

        activity.finish();
    }
}
