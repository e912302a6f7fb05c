/*
 * Reacts to keyboard state in the free chat. Every change is logged. When the keyboard shows,
 * firstLoad is cleared, delayedTask is rescheduled one second ahead, the panel is set to GONE and
 * the list is asked to select a position near its end.
 */
package com.lanrerex.doctor;

import android.view.View;

import com.lanrerex.photopick.widgets.StateChangeListener;

class KeyboardVisibilityListener implements StateChangeListener {
    final DoctorVersionFreeChatActivity activity;

    KeyboardVisibilityListener(DoctorVersionFreeChatActivity doctorversionfreechatactivity) {
        super();
        activity = doctorversionfreechatactivity;
    }

    @Override
    public void onStateChanged(boolean flag) {
        activity.logDebug((new StringBuilder()).append("onKeyboardShow ").append(flag).toString());
        if (flag) {
            activity.firstLoad = false;
            // Cancelling first means only the last show event within a second reaches delayedTask.
            activity.uiHandler.removeCallbacks(activity.delayedTask);
            activity.uiHandler.postDelayed(activity.delayedTask, 1000L);
            activity.panelView.setPanelMode(View.GONE);
            activity.listView.getRefreshableView().setSelection(activity.listView.getRefreshableView().getBottom());
        }
    }
}
