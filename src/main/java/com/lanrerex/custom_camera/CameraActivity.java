/*
 * Runs a custom camera screen around a Preview view and returns a saved photo path. The activity
 * registers itself as the Preview's CameraEventListener. onCameraStart measures the space for the
 * preview, the capture button calls preview.takePicture, and onCapture gets the decoded frame. The
 * frame is scaled to the measured size, rotated by the preview degree and compressed. It is then
 * either handed to a CropFragment through PhotoSaveCallback or saved as a JPEG at the requested
 * quality and returned under "RESULT_PATH".
 */
package com.lanrerex.custom_camera;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Rect;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.lanrerex.doctor.R;
import com.lanrerex.custom_camera.titlebar.BaseActivity;
import com.lanrerex.custom_camera.crop.CropFragment;
import com.lanrerex.custom_camera.util.BitmapLoader;
import com.lanrerex.custom_camera.util.FragmentUtils;
import com.lanrerex.custom_camera.util.ImageUtils;
import com.lanrerex.custom_camera.util.LogUtils;

import java.io.File;
import java.util.ArrayList;

public class CameraActivity extends BaseActivity implements CameraEventListener {

    ImageView takeButton = null;

    /**
     * 照相预览窗口
     */
    Preview preview;

    /**
     * Written in onCapture and cleared in onChanged, both under lockObject; PhotoSaveCallback
     * reads it for cropping.
     */
    Bitmap capturedBitmap = null;


    LinearLayout bottomLayout;

    private int screenWidth;
    private int previewHeight;


    private String lockObject = "lock";

    private boolean needCrop = false;

    /**
     * JPEG quality for the non-crop save; defaults to 50 unless "DATA_QUALITY" overrides it.
     */
    int quality = 50;

    void log(String content) {
        LogUtils.debug(getClass().getSimpleName() + ":" + content);
    }


    private void measureScreen() {
        Rect frame = new Rect();
        getWindow().getDecorView().getWindowVisibleDisplayFrame(frame);
        // The top of the visible display frame is taken as the status bar height.
        int statusBarHeight = frame.top;

        log("statusHeight:" + statusBarHeight);

        DisplayMetrics dm = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(dm);

        screenWidth = dm.widthPixels;
        // Example: a 1920-pixel screen, a 50-pixel status bar and a 200-pixel bottom bar give
        // 1670. Before layout, getHeight returns 0 and the bar would not be subtracted.
        previewHeight = dm.heightPixels - statusBarHeight - bottomLayout.getHeight();

    }

    @Override
    public void onCapture(final Bitmap data) {

        log("onCameraEnd");

        // The preview stops before the frame is processed, so the screen holds the shot while
        // saving or cropping.
        preview.stopPreview();// 关闭预览

        synchronized (lockObject) {

            // Uses the size set in measureScreen, so onCameraStart must have run before a capture.
            capturedBitmap = BitmapLoader.scaleBitmap(data, previewHeight, screenWidth);
            capturedBitmap = ImageUtils.rotateBitmap(preview.getPreviewDegree(), capturedBitmap);
            capturedBitmap = ImageUtils.compressToLimit(capturedBitmap);
            // In the crop branch the activity stays open; PhotoSaveCallback sets the result and
            // finishes it later.
            if (needCrop) {

                CropFragment mCropFragment = CropFragment.newInstance();
                mCropFragment.setCallback(new PhotoSaveCallback(this));
                FragmentUtils.addFragment(this, mCropFragment);

            } else {
                ArrayList<String> paths = new ArrayList<String>();

                // Unlike PhotoSaveCallback, this path does not call scanMediaFile.
                String path = ImageUtils.saveBitmapWithQuality(ImageUtils.newFileName(), capturedBitmap,quality);
                File t = new File(path);
                paths.add(t.getAbsolutePath());

                Intent intent = new Intent();
                intent.putExtra("RESULT_PATH", paths);

                setResult(Activity.RESULT_OK, intent);

                finish();
            }

        }

    }


    @Override
    public void onFocus(boolean success) {

        log("onCameraFocus");

        if (!success) {
            showToast("拍摄对焦失败了！");
        }

    }


    public void initView() {
        log("initView");

        takeButton = (ImageView) findViewById(R.id.bt_camera_takepicture);
        preview = (Preview) findViewById(R.id.preview);
        bottomLayout = (LinearLayout) findViewById(R.id.bottom);

        preview.setVisibility(View.VISIBLE);
    }

    public void initData() {
        log("initData");
        Intent intent = getIntent();

        if (intent != null) {
            Bundle extras = intent.getExtras();
            if (extras != null) {
                // Missing extras leave crop off and quality at 50.
                needCrop = extras.getBoolean("DATA_NEED_CROP", false);
                quality = extras.getInt("DATA_QUALITY",50);
            }
        }


    }

    public void initEvent() {
        log("initEvent");

        preview.setOnCameraCallback(this);
        takeButton.setOnClickListener(new CaptureClickListener(this));

    }


    @Override
    public void onCameraStart() {
        log("onCameraStart");

        measureScreen();

    }

    @Override
    public void onChanged() {

        log("onCameraChanged");

        // A change in camera state drops any earlier capture.
        synchronized (lockObject) {

            capturedBitmap = null;

        }

    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.cc_activity_custom_camera);

        // initView must come before initEvent, which attaches listeners to preview and takeButton.
        // initData sets needCrop and quality, which onCapture reads later.
        initView();
        initData();
        initEvent();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }
}
