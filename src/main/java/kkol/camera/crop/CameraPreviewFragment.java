/*
 * Runs the live camera preview screen. onResume opens the camera and starts accelerometer updates,
 * the surface callbacks set JPEG output and preview and picture sizes and start the preview, and
 * onPause, onDetach or loss of the surface stop the preview and release the camera. Motion above a
 * threshold on any axis triggers one autofocus at a time, gated by focusReady. A tap instead
 * pauses the sensor and focuses on the touched area. The shutter disables the controls, shows the
 * processing dialog and hands the JPEG to PictureSaveCallback, which opens the crop screen.
 */
package kkol.camera.crop;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.res.Configuration;
import android.graphics.ImageFormat;
import android.graphics.PixelFormat;
import android.graphics.Point;
import android.graphics.Rect;
import android.hardware.Camera;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import java.util.ArrayList;
import java.util.List;

import kkol.camera.CameraSurfaceViewActivity;
import kkol.camera.CameraSurfaceViewListener;
import kkol.camera.R;
import kkol.camera.util.CameraSizes;
import kkol.camera.util.FileUtils;
import kkol.camera.util.ScreenSize;
import kkol.camera.widgest.FocusImageView;
import kkol.camera.widgest.FocusListener;

/**
 * 拍照
 */

public class CameraPreviewFragment extends Fragment implements SensorEventListener,
        SurfaceHolder.Callback, View.OnClickListener, CameraSurfaceViewListener {

    /**
     * Null until onResume opens the camera, and null again after releaseCamera.
     */
    Camera camera;
    /**
     * Set in onCreate, which the fragment lifecycle runs before onCreateView, so the view setup
     * can use it.
     */
    CameraSurfaceViewActivity cameraActivity;

    SurfaceView surfaceView;
    RelativeLayout btnShutter;
    FocusImageView focusView;
    TextView tvHint;
    TextView btnFlash, btnCancel, btnBack, btnConfirm;
    TextView tvTakenCount;
    LinearLayout layoutEmpty, layoutSelected;

    int screenWidth;
    int screenHeight;

    // 监测相机晃动相关
    SensorManager sensorManager;
    Sensor accelerometer;
    /**
     * Gate for shake-triggered focus: it is cleared before each such autoFocus call and set again
     * by AutoFocusResetCallback, or directly when the call cannot go ahead, so only one runs at a
     * time.
     */
    boolean focusReady = true;
    /**
     * The first sensor event copies its readings into lastX, lastY and lastZ, so that event gives
     * zero deltas instead of being compared against the 0.0 defaults.
     */
    boolean sensorInitialized = false;
    float lastX = 0.0f;
    float lastY = 0.0f;
    float lastZ = 0.0f;

    SurfaceHolder surfaceHolder;
    /**
     * True between a successful startPreview and the next stopPreview; PreviewTouchListener
     * ignores taps while it is false.
     */
    boolean previewStarted = false;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.camera_fragment_preview, container, false);
        screenWidth = ScreenSize.getScreenWidth(cameraActivity);
        screenHeight = ScreenSize.getScreenHeight(cameraActivity);
        surfaceView = (SurfaceView) view.findViewById(R.id.image_surface_view);
        surfaceHolder = surfaceView.getHolder();
        surfaceHolder.addCallback(this);
        // Before API 11 a SurfaceView used for camera preview has to be set to push buffers; later
        // versions ignore this call.
        if (Build.VERSION.SDK_INT < 11) {
            surfaceHolder.setType(SurfaceHolder.SURFACE_TYPE_PUSH_BUFFERS);
        }
        sensorManager = (SensorManager) cameraActivity.getSystemService(Context.SENSOR_SERVICE);
        accelerometer = sensorManager.getDefaultSensor(Sensor.TYPE_ACCELEROMETER);
        tvHint = (TextView) view.findViewById(R.id.id_hint);

        btnFlash = (TextView) view.findViewById(R.id.btn_flash);
        // The label doubles as the flash state: onClick compares it with "打开" to choose between
        // turning the torch on and off, so the two strings must stay identical.
        btnFlash.setText("打开");
        btnFlash.setClickable(true);
        btnFlash.setOnClickListener(CameraPreviewFragment.this);
        focusView = (FocusImageView) view.findViewById(R.id.focus_indicator);
        btnShutter = (RelativeLayout) view.findViewById(R.id.btn_shutter);
        btnShutter.setOnClickListener(CameraPreviewFragment.this);
        layoutEmpty = (LinearLayout) view.findViewById(R.id.id_layout_empty);
        layoutSelected = (LinearLayout) view.findViewById(R.id.id_layout_selected);
        tvTakenCount = (TextView) view.findViewById(R.id.id_taken_count);
        btnCancel = (TextView) view.findViewById(R.id.btn_cancel);
        btnCancel.setOnClickListener(CameraPreviewFragment.this);
        btnBack = (TextView) view.findViewById(R.id.btn_back);
        btnBack.setOnClickListener(CameraPreviewFragment.this);
        btnConfirm = (TextView) view.findViewById(R.id.btn_confirm);
        btnConfirm.setOnClickListener(CameraPreviewFragment.this);
        updateCountView();

        // Touch-to-focus is wired only from API 15 up; on older versions the focus indicator is
        // hidden because nothing would drive it.
        if (Build.VERSION.SDK_INT > 14)
            surfaceView.setOnTouchListener(new PreviewTouchListener(this));
        else
            focusView.setVisibility(View.GONE);

        return view;
    }

    /**
     * Sets both enabled and clickable on every control; the shutter handler passes false while a
     * picture is being taken, and onResume or a failed capture pass true.
     */
    void setControlsEnabled(boolean enabled) {
        btnFlash.setEnabled(enabled);
        btnCancel.setEnabled(enabled);
        btnConfirm.setEnabled(enabled);
        btnBack.setEnabled(enabled);
        btnShutter.setEnabled(enabled);

        btnFlash.setClickable(enabled);
        btnCancel.setClickable(enabled);
        btnConfirm.setClickable(enabled);
        btnBack.setClickable(enabled);
        btnShutter.setClickable(enabled);
    }

    /**
     * With no taken photos the empty layout shows; otherwise the selected layout shows with the
     * count, so two paths give "已拍(2)".
     */
    private void updateCountView() {
        layoutEmpty.setVisibility(cameraActivity.selectedPaths.size() > 0 ? View.GONE : View.VISIBLE);
        layoutSelected.setVisibility(layoutEmpty.getVisibility() == View.VISIBLE ? View.GONE : View.VISIBLE);
        tvTakenCount.setText("已拍(" + cameraActivity.selectedPaths.size() + ")");
    }

    /**
     * Release errors are only logged, and camera is set to null only after release returns.
     */
    private void releaseCamera() {
        try {
            if (camera != null) {
                camera.release();
                camera = null;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Called from onResume and, after a tap focus, from FocusStateListener; PreviewTouchListener
     * unregisters it so motion cannot cut into a tap focus.
     */
    final void registerSensor() {
        sensorManager.registerListener(this, accelerometer, SensorManager.SENSOR_DELAY_UI);
    }

    final void unregisterSensor() {
        try {
            sensorManager.unregisterListener(this);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * previewStarted is cleared even when no camera is open or stopPreview throws.
     */
    private void stopPreview() {
        try {
            if (camera != null) {
                camera.stopPreview();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        previewStarted = false;
    }

    /**
     * Deletes every taken photo file before finishing, so leaving by the back key keeps nothing.
     */
    private void discardPhotosAndFinish() {
        if (cameraActivity.selectedPaths != null && cameraActivity.selectedPaths.size() > 0) {
            // 删除所有文件
            for (String path : cameraActivity.selectedPaths) {
                FileUtils.deleteFile(path);
            }
        }
        cameraActivity.finish();
    }

    @Override
    public void onAccuracyChanged(Sensor sensor, int accuracy) {
    }

    @Override
    public void onBackKeyPressed() {
        // 清除已拍照的文件
        discardPhotosAndFinish();
    }

    /**
     * Devices that report no focus areas get a plain autoFocus; otherwise a single area of weight
     * 100 is set before focusing.
     */
    @SuppressLint("NewApi")
    protected void focusAtPoint(
            Point point, Camera.AutoFocusCallback callback) {
        Camera.Parameters parameters = camera.getParameters();
        if (parameters.getMaxNumFocusAreas() <= 0) {
            camera.autoFocus(callback);
            return;
        }

        List<Camera.Area> areas = new ArrayList<Camera.Area>();

        // A 600 by 600 square around the point, clamped to the -1000..1000 range of Camera.Area:
        // for point (900, 200) this gives left 600, top -100, right 1200 clamped to 1000, bottom
        // 500.
        int left = point.x - 300;
        int top = point.y - 300;
        int right = point.x + 300;
        int bottom = point.y + 300;

        left = left < -1000 ? -1000 : left;
        top = top < -1000 ? -1000 : top;
        right = right > 1000 ? 1000 : right;
        bottom = bottom > 1000 ? 1000 : bottom;

        areas.add(new Camera.Area(new Rect(left, top, right, bottom), 100));
        parameters.setFocusAreas(areas);

        try {
            // A failed setParameters is only logged, and autofocus still runs with whatever areas
            // the camera already had.
            camera.setParameters(parameters);
        } catch (Exception e) {
            e.printStackTrace();
        }
        camera.autoFocus(callback);
    }

    public void autoFocus(Camera.AutoFocusCallback callback) {
        try {
            // With no camera or surface there is nothing to focus; focusReady is restored here for
            // the shake trigger, because AutoFocusResetCallback will never run to restore it.
            if (camera == null || surfaceHolder.getSurface() == null) {
                if (callback == autoFocusReset) focusReady = true;
                return;
            }
            // Cancels any focus in progress, such as a tap focus, before starting the new one.
            camera.cancelAutoFocus();
            camera.autoFocus(callback);
        } catch (Exception e) {
            e.printStackTrace();
            if (callback == autoFocusReset) focusReady = true;
        }
    }

    @Override
    public void onClick(View view) {
        int id = view.getId();
        if (id == R.id.btn_flash) {
            // 添加闪光灯控制
            if (camera != null) {
                try {
                    if (btnFlash.getText().equals("打开")) {
                        btnFlash.setText("关闭");
                        Camera.Parameters parameters = camera.getParameters();
                        // FLASH_MODE_TORCH keeps the light on continuously during preview rather
                        // than firing only at capture.
                        parameters.setFlashMode(Camera.Parameters.FLASH_MODE_TORCH);
                        camera.setParameters(parameters);
                    } else {
                        btnFlash.setText("打开");
                        Camera.Parameters parameters = camera.getParameters();
                        parameters.setFlashMode(Camera.Parameters.FLASH_MODE_OFF);
                        camera.setParameters(parameters);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        } else if (id == R.id.btn_cancel) {
            // cancel finishes with no explicit result, the back button returns code 3 and confirm
            // returns the paths with code 5; none of these deletes taken files.
            cameraActivity.cancel();
        } else if (id == R.id.btn_confirm) {
            cameraActivity.finishWithSelection();
        } else if (id == R.id.btn_back) {
            cameraActivity.finishCanceled();
        } else if (id == R.id.btn_shutter) {
            // With the default cap of 6, a press when six paths are already listed shows a toast
            // instead of capturing.
            if (cameraActivity.selectedPaths.size() >= cameraActivity.maxPhotos) {
                Toast.makeText(cameraActivity, "本次最多只能选择" + cameraActivity.maxPhotos + "张", Toast.LENGTH_SHORT).show();
                return;
            }
            if (camera != null) {
                // Controls stay disabled until PictureSaveCallback re-enables them after a failure
                // or the screen changes; if takePicture itself throws, they and the dialog are
                // restored right here.
                setControlsEnabled(false);
                cameraActivity.showProcessingDialog("正在处理");
                try {
                    // Only the JPEG callback is supplied; the shutter and raw callbacks are null.
                    camera.takePicture(null, null, pictureCallback);
                } catch (Exception e) {
                    e.printStackTrace();
                    setControlsEnabled(true);
                    cameraActivity.dismissProcessingDialog();
                }
            }
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        cameraActivity = (CameraSurfaceViewActivity) getActivity();
    }

    @Override
    public void onSensorChanged(SensorEvent event) {
        float currentX = event.values[0];
        float currentY = event.values[1];
        float currentZ = event.values[2];
        if (!sensorInitialized) {
            lastX = currentX;
            lastY = currentY;
            lastZ = currentZ;
            sensorInitialized = true;
        }
        // Example: lastX 0.2 and currentX 0.9 give deltaX 0.7, which is above 0.5, so one
        // autofocus starts if focusReady is set; the Y and Z checks then find focusReady false and
        // skip.
        float deltaX = Math.abs(lastX - currentX);
        float deltaY = Math.abs(lastY - currentY);
        float deltaZ = Math.abs(lastZ - currentZ);

        // 执行一次自动对焦
        if (deltaX > 0.5) {
            if (focusReady) {
                focusReady = false;
                autoFocus(autoFocusReset);
            }
        }
        if (deltaY > 0.5) {
            if (focusReady) {
                focusReady = false;
                autoFocus(autoFocusReset);
            }
        }
        if (deltaZ > 0.5) {
            if (focusReady) {
                focusReady = false;
                autoFocus(autoFocusReset);
            }
        }

        // The last readings are updated on every event, so the threshold compares consecutive
        // samples rather than the reading at the last focus.
        lastX = currentX;
        lastY = currentY;
        lastZ = currentZ;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Re-enables controls that a capture left disabled before the screen moved on.
        setControlsEnabled(true);
        try {
            if (camera == null) {
                // Camera.open with no argument opens the first back-facing camera and returns null
                // when there is none.
                camera = Camera.open();
            }
        } catch (Exception e) {
            e.printStackTrace();
            // Releasing on failure leaves camera null, so the sensor is not registered below.
            releaseCamera();
        }
        try {
            if (camera != null && Build.VERSION.SDK_INT > 7) {
                // Rotates the preview 90 degrees for portrait; surfaceChanged applies the same
                // rotation again when the configuration is not landscape.
                camera.setDisplayOrientation(90);
            }
        } catch (Exception e) {
            e.printStackTrace();
            releaseCamera();
        }
        // Shake focus runs only while a camera is open.
        if (camera != null) registerSensor();
    }

    @Override
    public void onPause() {
        super.onPause();
        sensorManager.unregisterListener(this);
        // The preview is stopped only while a surface exists, but the camera is released either
        // way because only one client can hold it.
        if (surfaceHolder.getSurface() != null) stopPreview();
        releaseCamera();
    }

    @Override
    public void onDetach() {
        super.onDetach();
        // Same teardown as onPause(), except that errors from unregistering the sensor are caught.
        unregisterSensor();
        stopPreview();
        releaseCamera();
    }

    @Override
    public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
        // Returns early when no camera was opened in onResume or there is no surface to draw on.
        if (holder.getSurface() == null || camera == null) return;
        try {
            Camera.Parameters parameters = camera.getParameters();
            // Both branches ask for JPEG pictures; only the constant used differs by API level.
            if (Build.VERSION.SDK_INT >= 8)
                parameters.setPictureFormat(PixelFormat.JPEG);
            else
                parameters.setPictureFormat(ImageFormat.JPEG);
            // When CameraSizes finds no match, the preview falls back to the surface's own width
            // and height and the picture falls back to the screen size.
            Camera.Size previewSize = CameraSizes.getBestPreviewSize(cameraActivity, parameters);
            if (previewSize != null) {
                parameters.setPreviewSize(previewSize.width, previewSize.height);
            } else {
                parameters.setPreviewSize(width, height);
            }
            Camera.Size pictureSize = CameraSizes.getBestPictureSize(cameraActivity, parameters);
            if (pictureSize != null) {
                parameters.setPictureSize(pictureSize.width, pictureSize.height);
            } else {
                parameters.setPictureSize(ScreenSize.getScreenWidth(cameraActivity),
                        ScreenSize.getScreenHeight(cameraActivity));
            }
            camera.setParameters(parameters);
            if (cameraActivity.getResources().getConfiguration().orientation != Configuration.ORIENTATION_LANDSCAPE) {
                camera.setDisplayOrientation(90);
            }
            camera.setPreviewDisplay(holder);
            camera.startPreview();
            previewStarted = true;
        } catch (Exception e) {
            e.printStackTrace();
            // Any failure releases the camera, leaving the preview empty until onResume opens it
            // again.
            releaseCamera();
        }
    }

    @Override
    public void surfaceCreated(SurfaceHolder holder) {
        try {
            if (camera != null) {
                // Attaches the new surface and starts the preview at once; surfaceChanged, which
                // the framework calls after surfaceCreated, applies the sizes with setParameters.
                camera.setPreviewDisplay(holder);
                Camera.Parameters parameters = camera.getParameters();
                if (Build.VERSION.SDK_INT >= 8)
                    parameters.setPictureFormat(PixelFormat.JPEG);
                else
                    parameters.setPictureFormat(ImageFormat.JPEG);
                Camera.Size previewSize = CameraSizes.getBestPreviewSize(cameraActivity, parameters);
                if (previewSize != null) {
                    parameters.setPreviewSize(previewSize.width, previewSize.height);
                }
                Camera.Size pictureSize = CameraSizes.getBestPictureSize(cameraActivity, parameters);
                if (pictureSize != null) {
                    parameters.setPictureSize(pictureSize.width, pictureSize.height);
                } else {
                    parameters.setPictureSize(ScreenSize.getScreenWidth(cameraActivity),
                            ScreenSize.getScreenHeight(cameraActivity));
                }
                camera.startPreview();
                previewStarted = true;
            }
        } catch (Exception e) {
            e.printStackTrace();
            releaseCamera();
        }
    }

    @Override
    public void surfaceDestroyed(SurfaceHolder holder) {
        // The camera goes with the surface and is opened again only by onResume.
        stopPreview();
        releaseCamera();
    }

    /**
     * These callback objects are built with the fragment and hold it; the touch focus callback and
     * focus listener are package-visible so PreviewTouchListener and TouchFocusCallback can reach
     * them.
     */
    private Camera.PictureCallback pictureCallback = new PictureSaveCallback(this);

    Camera.AutoFocusCallback touchFocusCallback = new TouchFocusCallback(this);

    FocusListener focusAreaListener = new FocusStateListener(this);

    private Camera.AutoFocusCallback autoFocusReset = new AutoFocusResetCallback(this);

}
