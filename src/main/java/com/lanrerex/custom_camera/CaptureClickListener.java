/*
 * Starts a capture on CameraActivity's Preview when the take-picture button is tapped; the frame
 * returns through onCapture.
 */
package com.lanrerex.custom_camera;

import android.view.View;

class CaptureClickListener implements View.OnClickListener {
    final CameraActivity activity;
    CaptureClickListener(CameraActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {

        activity.preview.takePicture();

    }
}
