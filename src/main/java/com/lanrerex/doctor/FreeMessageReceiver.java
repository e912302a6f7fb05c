/*
 * Reloads the free-chat message list when a free-message push arrives for the consultation on
 * screen; pushes for other consultations are ignored.
 */
package com.lanrerex.doctor;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.lanrerex.kkzxysb.model.PushMsgEx;

/**
 * 新消息通知
 *
 */
class FreeMessageReceiver extends BroadcastReceiver {
    final DoctorVersionFreeChatActivity activity;

    FreeMessageReceiver(DoctorVersionFreeChatActivity doctorversionfreechatactivity) {
        super();
        activity = doctorversionfreechatactivity;
    }

    public void onReceive(Context context, Intent intent) {
        // The "pushMsgEx" extra must be present, because its BH is compared with the current
        // consultation's ZXBH. Evaluation stops at the action check, so other actions never read
        // it.
        if ("com.lanrerex.kkzxysb.jpush.FREE_MESSAGE_RECEIVED_ACTION".equals(intent.getAction()) &&
                activity.consultation.getZXBH().equals(((PushMsgEx) intent.getSerializableExtra("pushMsgEx")).getBH())) {
            activity.loadList(4099, 1, 1, activity.listView);
        }
    }
}
