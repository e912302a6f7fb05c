/*
 * Forwards clicks on the right image button to the same right action as the text button.
 */
package com.lanrerex.custom_camera.titlebar;

import android.view.View;

class HeadRightImageClickListener implements View.OnClickListener {
    final HeadController owner;

    HeadRightImageClickListener(HeadController owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(View view) {
        owner.head.onRightClick(view);
    }
}
