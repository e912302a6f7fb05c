/*
 * Completion callback for shake-triggered autofocus: whatever the outcome, it sets focusReady so
 * the next motion above the threshold can focus again.
 */
package kkol.camera.crop;

import android.hardware.Camera;

class AutoFocusResetCallback implements Camera.AutoFocusCallback {

    final CameraPreviewFragment fragment;

    AutoFocusResetCallback(CameraPreviewFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onAutoFocus(boolean success, Camera camera) {
        fragment.focusReady = true;
    }
}
