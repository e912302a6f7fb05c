/*
 * Forwards clicks on the left text button to the host's left action, which closes the screen in
 * the base classes.
 */
package com.lanrerex.custom_camera.titlebar;

import android.view.View;

class HeadLeftClickListener implements View.OnClickListener {
    final HeadController owner;

    HeadLeftClickListener(HeadController owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(View view) {
        owner.head.onLeftClick(view);
    }
}
