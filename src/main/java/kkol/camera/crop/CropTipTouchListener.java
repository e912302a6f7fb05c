/*
 * Hides the crop screen's tip as soon as it is touched and consumes the touch so it goes no
 * further.
 */
package kkol.camera.crop;

import android.view.MotionEvent;
import android.view.View;

class CropTipTouchListener implements View.OnTouchListener {
    final ImageCropFragment fragment;

    CropTipTouchListener(ImageCropFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        fragment.tvTip.setVisibility(View.GONE);
        return true;
    }
}
