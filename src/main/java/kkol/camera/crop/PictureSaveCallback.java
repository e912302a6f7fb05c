/*
 * Handles the JPEG from takePicture. It decodes the data, rotates it 90 degrees, saves it to a new
 * file named after the current time in milliseconds, then dismisses the progress dialog and opens
 * the crop screen for that path. Null data, a missing file, a failed save or an error during
 * decoding all leave saved false, so the preview controls are enabled again.
 */
package kkol.camera.crop;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.hardware.Camera;
import android.widget.Toast;

import com.lanrerex.custom_camera.util.ImageUtils;

import java.io.File;

import kkol.camera.util.FileUtils;
import kkol.camera.util.StorageUtils;

class PictureSaveCallback implements Camera.PictureCallback {

    final CameraPreviewFragment fragment;

    PictureSaveCallback(CameraPreviewFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onPictureTaken(byte[] data, Camera camera) {
        boolean saved = false;
        Bitmap bitmap = null;
        if (data != null) {
            try {
                bitmap = BitmapFactory.decodeByteArray(data, 0, data.length);
                bitmap = ImageUtils.rotateBitmap(90, bitmap);
                if (bitmap != null) {
                    File output = StorageUtils.createFile(System.currentTimeMillis() + ".jpg");
                    // The save goes ahead only if createFile returned a file that already exists
                    // on disk.
                    if (output != null && output.exists()) {
                        String path = output.getPath();
                        if (FileUtils.saveBitmapDefault(bitmap, path)) {
                            saved = true;
                            fragment.cameraActivity.dismissProcessingDialog();
                            fragment.cameraActivity.showCropFragment(path);
                        } else {
                            Toast.makeText(fragment.cameraActivity, "保存失败", Toast.LENGTH_SHORT).show();
                        }
                    } else {
                        Toast.makeText(fragment.cameraActivity, "保存失败", Toast.LENGTH_SHORT).show();
                    }
                }
            } catch (OutOfMemoryError e) {
                // Running out of memory drops the bitmap and requests a collection; the screen
                // stays on the preview.
                e.printStackTrace();
                if (bitmap != null) {
                    bitmap.recycle();
                }
                System.gc();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        if (!saved) {
            fragment.setControlsEnabled(true);
        }
        // Runs on every path, so the dialog also goes away after a failure; after a success this
        // is a second dismiss request.
        fragment.cameraActivity.dismissProcessingDialog();
    }
}
