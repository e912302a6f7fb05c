/*
 * Lets HeadController find title bar views and forward clicks without knowing what hosts them.
 */
package com.lanrerex.custom_camera.titlebar;

import android.view.View;

public interface HeadActions {

    View findViewById2(int id);

    void onLeftClick(View view);

    void onRightClick(View view);
}
