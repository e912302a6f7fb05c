/*
 * Applies visibility changes from posted messages to two tab count views of the report list
 * activity, taking the visibility value from arg1.
 */
package com.lanrerex.doctor;

import android.os.Handler;
import android.os.Message;

class ReportListHandler extends Handler {
    final DoctorVersionReportListActivity owner;
    ReportListHandler(DoctorVersionReportListActivity owner) {
        this.owner=owner;
    }
    @Override
    public void handleMessage(Message msg) {
        // Messages handled after destroyed is set are dropped, so no view is touched. Any what
        // other than 0x01 or 0x02 is ignored.
        if (!owner.destroyed) {
            switch (msg.what) {
                case 0x01:
                    // arg1 is passed straight to setVisibility, so senders must put a View
                    // visibility constant there.
                    owner.tabCountTwo.setVisibility(msg.arg1);
                    break;
                case 0x02:
                    owner.tabCountThree.setVisibility(msg.arg1);
                    break;

            }
        }
    }
}
