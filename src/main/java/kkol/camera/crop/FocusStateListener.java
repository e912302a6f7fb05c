/*
 * Focus indicator listener that registers the accelerometer again when a tap focus starts or ends,
 * if a camera is open, bringing back the shake focus that PreviewTouchListener paused.
 */
package kkol.camera.crop;

import kkol.camera.widgest.FocusListener;

class FocusStateListener implements FocusListener {

    final CameraPreviewFragment fragment;

    FocusStateListener(CameraPreviewFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onFocusStart() {
        if (fragment.camera != null) fragment.registerSensor();
    }

    @Override
    public void onFocusEnd() {
        if (fragment.camera != null) fragment.registerSensor();
    }
}
