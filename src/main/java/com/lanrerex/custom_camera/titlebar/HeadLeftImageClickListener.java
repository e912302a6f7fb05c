/*
 * Forwards clicks on the left image button to the same left action as the text button.
 */
package com.lanrerex.custom_camera.titlebar;

import android.view.View;

class HeadLeftImageClickListener implements View.OnClickListener {
    final HeadController owner;

    HeadLeftImageClickListener(HeadController owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(View view) {
        owner.head.onLeftClick(view);
    }
}
