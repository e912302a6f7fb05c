/*
 * Adapts the list's scroll callbacks to the activity's scrollDetector, passing each onScroll call
 * through unchanged so that direction detection sees every position update. Scroll-state changes
 * are ignored.
 */
package com.lanrerex.doctor;

import android.widget.AbsListView;

class ChatScrollListener implements AbsListView.OnScrollListener {
    final DoctorVersionDocChatActivity activity;

    ChatScrollListener(DoctorVersionDocChatActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onScroll(AbsListView absListView, int i1, int i2, int i3) {
        activity.scrollDetector.onScroll(absListView, i1, i2, i3);
    }

    @Override
    public void onScrollStateChanged(AbsListView absListView, int i1) {
    }
}
