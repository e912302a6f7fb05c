package com.lanrerex.custom_camera.titlebar;

import android.view.View;

/**
 * Adapts BaseFragment to HeadActions. View lookups go through the view returned by getView() on the
 * fragment.
 */
class FragmentHeadHost implements HeadActions {
    final BaseFragment fragment;

    FragmentHeadHost(BaseFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public View findViewById2(int id) {
        return fragment.getView().findViewById(id);
    }

    @Override
    public void onLeftClick(View view) {
        fragment.onLeftClick(view);
    }

    @Override
    public void onRightClick(View view) {
        fragment.onRightClick(view);
    }
}
