/*
 * On click, passes the crop from the owning fragment's CropImageView to its callback, if one is
 * set, then dismisses the fragment.
 */
package com.lanrerex.custom_camera.crop;

import android.view.View;

class CropConfirmListener implements View.OnClickListener {
    final CropFragment owner;

    CropConfirmListener(CropFragment owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(View view) {
        if (owner.callback != null) {
            owner.callback.setBitmap(owner.cropImageView.getCropImage());
        }
        owner.dismiss();
    }
}
