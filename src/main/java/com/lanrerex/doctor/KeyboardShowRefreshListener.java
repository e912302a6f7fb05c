/*
 * When the toggle reports true, clears the activity's firstLoad flag and reschedules its
 * delayedTask one second ahead; false does nothing.
 */
package com.lanrerex.doctor;

import com.lanrerex.photopick.widgets.OnToggleListener;

class KeyboardShowRefreshListener implements OnToggleListener {
    final DoctorVersionFreeChatActivity activity;
    KeyboardShowRefreshListener(DoctorVersionFreeChatActivity doctorversionfreechatactivity) {
        super();
        activity = doctorversionfreechatactivity;
    }

    @Override
    public void onToggle(boolean flag) {
        if (flag) {
            activity.firstLoad = false;
            // Removing before posting keeps only one pending run, so quick repeated toggles
            // restart the 1000 ms wait instead of queuing several runs.
            activity.uiHandler.removeCallbacks(activity.delayedTask);
            activity.uiHandler.postDelayed(activity.delayedTask, 1000L);
        }
    }
}
