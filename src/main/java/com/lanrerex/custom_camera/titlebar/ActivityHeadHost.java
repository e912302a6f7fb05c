/*
 * Adapts a BaseActivity to HeadActions. View lookups search the activity's content, and title bar
 * clicks go to onHeadLeftClick or onHeadRightClick.
 */
package com.lanrerex.custom_camera.titlebar;

import android.view.View;

class ActivityHeadHost implements HeadActions {
    final BaseActivity activity;

    ActivityHeadHost(BaseActivity activity) {
        this.activity = activity;
    }

    @Override
    public View findViewById2(int id) {
        return activity.findViewById(id);
    }

    @Override
    public void onLeftClick(View view) {
        activity.onHeadLeftClick(view);
    }

    @Override
    public void onRightClick(View view) {
        activity.onHeadRightClick(view);
    }
}
