/*
 * Completion callback for tap focus: it calls startFocus on the focus indicator on success and
 * stopFocus otherwise, passing the fragment's focus listener, which registers the shake sensor
 * again.
 */
package kkol.camera.crop;

import android.hardware.Camera;

class TouchFocusCallback implements Camera.AutoFocusCallback {

    final CameraPreviewFragment fragment;

    TouchFocusCallback(CameraPreviewFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onAutoFocus(boolean success, Camera camera) {
        if (success) {
            fragment.focusView.startFocus(fragment.focusAreaListener);
        } else {
            fragment.focusView.stopFocus(fragment.focusAreaListener);
        }
    }
}
