/*
 * Applies a loaded session list to the information screen on the thread that owns this handler.
 * Only messages with arg1 equal to 1 do anything. The list in obj replaces the adapter's sessions.
 * An empty adapter then shows the empty text; otherwise the list view is made visible and loading
 * is set to 8.
 */
package com.lanrerex.doctor;

import android.view.View;
import android.os.Handler;
import android.os.Message;

import java.util.List;

class InformationMessageHandler extends Handler {
    final DoctorVersionInformationActivity activity;

    InformationMessageHandler(DoctorVersionInformationActivity doctorversioninformationactivity) {
        super();
        activity = doctorversioninformationactivity;
    }

    @SuppressWarnings("unchecked")
    public void handleMessage(Message message) {
        super.handleMessage(message);
        switch (message.arg1) {
            // Any arg1 other than 1 returns without touching the views.
            default:
                return;
            case 1:
                if (message.obj != null)
                    try {
                        // A null obj keeps the earlier sessions. A failed cast or set is printed,
                        // and the count check below then uses whatever the adapter holds.
                        activity.messageAdapter.setSessions((List) message.obj);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                // The early return leaves the list view as it was; 0 and 8 are the values of
                // View.VISIBLE and View.GONE.
                if (activity.messageAdapter.getCount() == 0) {
                    activity.setLoadingVisibility(0);
                    activity.setEmptyText("暂无消息");
                    return;
                }
                break;
        }
        activity.messageListView.setVisibility(View.VISIBLE);
        activity.setLoadingVisibility(8);
    }
}
