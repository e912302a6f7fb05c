/*
 * Hosts the capture-and-crop flow full screen in a single container, swapping the camera preview
 * fragment and the crop fragment and showing a progress dialog while a picture is processed. It
 * owns the state the fragments share: maxPhotos, read from the launching intent, and
 * selectedPaths, which finishWithSelection returns under "data". The back key skips the framework
 * and goes to whichever fragment last attached as CameraSurfaceViewListener. The finish methods
 * end the screen with result code 3, result code 5 or no explicit result.
 */
package kkol.camera;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.Window;
import android.view.WindowManager;

import java.util.ArrayList;

import kkol.camera.crop.CameraPreviewFragment;
import kkol.camera.crop.CropProgressFragment;
import kkol.camera.crop.ImageCropFragment;

/**
 * 拍照之后裁剪
 */

public class CameraSurfaceViewActivity extends BaseCameraActivity {

    /**
     * Kept as the cap when the launching intent carries no extra keyed by this class's simple
     * name.
     */
    public int maxPhotos = 6;
    /**
     * Paths of taken photos; the preview fragment checks its size against maxPhotos, and the back
     * key deletes every file in it.
     */
    public ArrayList<String> selectedPaths = new ArrayList<String>();

    /**
     * Overwritten on each fragment attach, so back presses reach the most recently attached
     * fragment.
     */
    CameraSurfaceViewListener listener;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Window features must be requested before setContentView, which is why this comes first.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        this.getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);

        setContentView(R.layout.camera_activity_view);

        maxPhotos = getIntent().getIntExtra(CameraSurfaceViewActivity.class.getSimpleName(), maxPhotos);

        showCameraFragment();
    }

    @Override
    public void onAttachFragment(Fragment fragment) {
        try {
            // Any attached fragment that does not implement the interface makes the attach fail
            // with a ClassCastException.
            listener = (CameraSurfaceViewListener) fragment;
        } catch (Exception e) {
            // if fragment doesn't implement callbacks
            throw new ClassCastException(toString() + " must implement OnCameraSurfaceViewListener");
        }
        super.onAttachFragment(fragment);
    }

    private void replaceFragment(int resId, Fragment fragment, String tag) {
        FragmentManager fm = getSupportFragmentManager();
        FragmentTransaction ft = fm.beginTransaction();
        // Adds on first use, when the container is empty, and replaces the current fragment after
        // that; the tag is the class's simple name.
        if (fm.findFragmentById(resId) != null) {
            ft.replace(resId, fragment, tag);
        } else {
            ft.add(resId, fragment, tag);
        }
        // commit only schedules the change; it is applied on a later pass of the main thread.
        ft.commit();
    }

    public void showCameraFragment() {
        replaceFragment(R.id.content_fragment, new CameraPreviewFragment(), CameraPreviewFragment.class.getSimpleName());
    }

    public void showCropFragment(String filePath) {
        ImageCropFragment cropFragment = new ImageCropFragment();
        Bundle bundle = new Bundle();
        // The path travels under the crop fragment's simple class name, which
        // ImageCropFragment.onCreate reads back.
        bundle.putString(ImageCropFragment.class.getSimpleName(), filePath);
        cropFragment.setArguments(bundle);
        replaceFragment(R.id.content_fragment, cropFragment, ImageCropFragment.class.getSimpleName());
    }

    public void showProcessingDialog(String tip) {
        CropProgressFragment dialog = new CropProgressFragment();
        // A null or empty tip leaves the dialog without arguments.
        if (!TextUtils.isEmpty(tip)) {
            Bundle bundle = new Bundle();
            bundle.putString(CropProgressFragment.class.getSimpleName(), tip);
            dialog.setArguments(bundle);
        }
        dialog.show(getSupportFragmentManager(), CropProgressFragment.class.getSimpleName());
    }

    public void dismissProcessingDialog() {
        // Looks the dialog up by the tag that showProcessingDialog used; if none is attached,
        // nothing happens.
        CropProgressFragment dialog = (CropProgressFragment) getSupportFragmentManager().findFragmentByTag(CropProgressFragment.class.getSimpleName());
        if (dialog != null) {
            getSupportFragmentManager().beginTransaction().remove(dialog).commit();
        }
    }

    public void cancel() {
        // Finishes without calling setResult, so the caller gets the default canceled result.
        finish();
    }

    public void finishCanceled() {
        setResult(3);
        finish();
    }

    public void finishWithSelection() {
        Intent intent = new Intent();
        intent.putStringArrayListExtra("data", selectedPaths);
        setResult(5, intent);
        finish();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        boolean result = true;
        // Key code 4 is KEYCODE_BACK; super is skipped so the framework's own back handling in
        // onKeyDown does not run, and the attached fragment decides instead.
        if (keyCode == 4) {
            if (listener != null) listener.onBackKeyPressed();
            result = false;
        } else {
            result = super.onKeyDown(keyCode, event);
        }
        return result;
    }

}
