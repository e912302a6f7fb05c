/*
 * Forwards the camera's auto-focus result to the Preview's cameraCallback when one is set;
 * CameraActivity shows a toast only on failure.
 */
package com.lanrerex.custom_camera;

import android.hardware.Camera;

class AutoFocusListener implements Camera.AutoFocusCallback {

    final Preview preview;

    AutoFocusListener(Preview preview) {
        this.preview = preview;
    }

    @Override
    public void onAutoFocus(boolean success, Camera camera) {

        if(preview.cameraCallback != null) {
            preview.cameraCallback.onFocus(success);
        }
    }
}
