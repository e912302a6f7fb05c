/*
 * Runs a camera preview on this surface, driven entirely by the surface callbacks. surfaceCreated
 * opens the camera and attaches the holder. Each surfaceChanged re-orients the preview, restarts
 * it and starts autofocus. surfaceDestroyed stops and releases the camera. The camera field is
 * shared by all of these, and takePicture and stopPreview do nothing while it is null, so they act
 * only between a successful open and the release. The listener registered through
 * setOnCameraCallback gets onCameraStart after a successful open and onChanged after each restart.
 */
package com.lanrerex.custom_camera;

import android.app.Activity;
import android.content.Context;
import android.hardware.Camera;
import android.util.AttributeSet;
import android.view.Surface;
import android.view.SurfaceHolder;
import android.view.SurfaceView;

import com.lanrerex.custom_camera.util.LogUtils;

/**
 * CameraActivity's camera preview. The camera is opened when the surface is created and released
 * when it is destroyed; its events go to cameraCallback.
 */
public class Preview extends SurfaceView implements SurfaceHolder.Callback {

    CameraEventListener cameraCallback;

    private Camera camera;

    public Preview(Context context, AttributeSet attrs) {
        super(context, attrs);
        getHolder().addCallback(this);
    }

    void log(String content) {
        LogUtils.debug(getClass().getSimpleName() + ":" + content);
    }

    public void setOnCameraCallback(CameraEventListener cameraCallback) {
        this.cameraCallback = cameraCallback;
    }

    /**
     * Degrees the back camera's image is turned against the screen: 90 in portrait.
     */
    public int getPreviewDegree() {
        // Maps display rotation to preview degrees. For example, ROTATION_90 gives 0, ROTATION_270
        // gives 180, and ROTATION_0 falls to the default of 90. The view's context must be an
        // Activity, or the cast throws.
        switch (((Activity) getContext()).getWindowManager().getDefaultDisplay().getRotation()) {
        case Surface.ROTATION_90:
            return 0;
        case Surface.ROTATION_180:
            return 270;
        case Surface.ROTATION_270:
            return 180;
        default:
            return 90;
        }
    }

    public void takePicture() {
        if (camera != null) {
            camera.takePicture(null, null, new PictureTakenCallback(this));
        }
    }

    public void stopPreview() {
        if (camera != null) {
            camera.stopPreview();
        }
    }

    @Override
    public void surfaceCreated(SurfaceHolder holder) {
        try {
            camera = Camera.open();
            camera.setPreviewDisplay(holder);
        } catch (Exception e) {
            log("open failed: " + e);
            // Releases anything already opened and clears camera, so later surface callbacks and
            // takePicture see null and do nothing; onCameraStart is not sent on this path.
            surfaceDestroyed(holder);
            return;
        }
        if (cameraCallback != null) {
            cameraCallback.onCameraStart();
        }
    }

    @Override
    public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
        if (camera == null) {
            return;
        }
        camera.stopPreview();
        camera.setDisplayOrientation(getPreviewDegree());
        camera.startPreview();
        camera.autoFocus(new AutoFocusListener(this));
        if (cameraCallback != null) {
            cameraCallback.onChanged();
        }
    }

    @Override
    public void surfaceDestroyed(SurfaceHolder holder) {
        if (camera != null) {
            camera.stopPreview();
            camera.release();
            camera = null;
        }
    }
}
