/*
 * A full-screen dialog fragment with the same title bar handling as BaseActivity, using a
 * FragmentHeadHost to look up views. Listeners are bound in onActivityCreated, after onCreateView
 * has built the view. setTitle also needs that view. The left button dismisses by default.
 */
package com.lanrerex.custom_camera.titlebar;

import android.os.Bundle;
import android.view.View;

public class BaseFragment extends android.support.v4.app.DialogFragment {

    private HeadController headController;

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // Style 0 is DialogFragment.STYLE_NORMAL, and the theme makes the dialog fill the screen
        // with no system title.
        setStyle(0, android.R.style.Theme_Black_NoTitleBar_Fullscreen);
        headController = new HeadController(new FragmentHeadHost(this));
    }

    public void onLeftClick(View v) {
        dismiss();
    }

    public void setTitle(String title) {
        headController.setTitle(title);
    }

    public void onRightClick(View v) {
    }


    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        headController.bindClickListeners();
    }
}
