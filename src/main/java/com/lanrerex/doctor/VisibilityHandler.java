/*
 * Applies visibility changes to two subtitle views of the free-list screen through handler
 * messages. A what of 1 targets tabSubtitleTwo and 2 targets tabSubtitleThree, while arg1 carries
 * the View visibility constant to apply.
 */
package com.lanrerex.doctor;

import android.os.Handler;
import android.os.Message;

class VisibilityHandler extends Handler {
    final DoctorVersionFreeListActivity activity;

    VisibilityHandler(DoctorVersionFreeListActivity doctorversionfreelistactivity) {
        super();
        activity = doctorversionfreelistactivity;
    }

    public void handleMessage(Message message) {
        // Once destroyed3 is set, every message is dropped, so views are not touched after that
        // point.
        if (!activity.destroyed3) {
            // Other what values are ignored.
            switch (message.what) {
                case 1:
                    activity.tabSubtitleTwo.setVisibility(message.arg1);
                    break;
                case 2:
                    activity.tabSubtitleThree.setVisibility(message.arg1);
                    break;
            }
        }
    }
}
