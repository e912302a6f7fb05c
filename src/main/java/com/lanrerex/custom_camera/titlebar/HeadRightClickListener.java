/*
 * Forwards clicks on the right text button to the host's right action, which is empty in the base
 * classes.
 */
package com.lanrerex.custom_camera.titlebar;

import android.view.View;

class HeadRightClickListener implements View.OnClickListener {
    final HeadController owner;

    HeadRightClickListener(HeadController owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(View view) {
        owner.head.onRightClick(view);
    }
}
