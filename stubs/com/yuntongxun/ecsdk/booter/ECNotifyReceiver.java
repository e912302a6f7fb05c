// Stand-in for the Yuntongxun IM SDK (com.yuntongxun.ecsdk): the receiver through which the real SDK wakes an
// app in the background. The stand-in client delivers every message through OnChatReceiveListener instead and
// sends this receiver nothing.
package com.yuntongxun.ecsdk.booter;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.yuntongxun.ecsdk.ECMessage;
import com.yuntongxun.ecsdk.im.ECMessageNotify;
import com.yuntongxun.ecsdk.im.group.ECGroupNoticeMessage;

public abstract class ECNotifyReceiver extends BroadcastReceiver {
    @Override
    public void onReceive(Context context, Intent intent) {
    }

    public abstract void onReceivedMessage(Context context, ECMessage msg);

    public abstract void onReceiveGroupNoticeMessage(Context context, ECGroupNoticeMessage notice);

    public abstract void onCallArrived(Context context, Intent intent);

    public abstract void onReceiveMessageNotify(Context context, ECMessageNotify notify);

    public abstract void onNotificationClicked(Context context, int notifyType, String sender);
}
