/*
 * Watches cloud-messaging connection broadcasts: a kick-off intent ends in a relogin prompt for a
 * signed-in doctor, and network-change intents retry the connection. Kick-off handling skips
 * everything when no doctor info exists or the user has logged out. Reconnection runs only when
 * the network is up and the last connection attempt failed.
 */
package com.lanrerex.kkzxysb.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.lanrerex.photopick.base.BaseActivity;
import com.lanrerex.photopick.base.DoctorApp;
import com.lanrerex.kkzxysb.im.ConnectionManager;
import com.lanrerex.kkzxysb.util.ActivityUtil;
import com.lanrerex.kkzxysb.util.AppActivityStack;
import com.lanrerex.kkzxysb.util.NetworkUtils;
import com.yuntongxun.ecsdk.ECDevice;

import java.util.NoSuchElementException;

/**
 * 监听云通信连接状态(获取被踢下线通知、网络变化连接失败等)
 */
public class YuntxBroadcastReceiver extends BroadcastReceiver {

    public YuntxBroadcastReceiver() {
    }

    public void reconnectIfNeeded(Context context) {
        if (NetworkUtils.isNetworkAvailable(context)) {
            ConnectionManager.getInstance();
            // The connection is re-initialised only after CONNECT_FAILED, so every other
            // connection state is left alone.
            if (ConnectionManager.getConnectState() == ECDevice.ECConnectState.CONNECT_FAILED) {
                ConnectionManager.init(context);
            }
        }
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        if ("com.yuntongxun.Intent_ACTION_KICK_OFF".equals(intent.getAction())) {
            String kickoffText = intent.getStringExtra("kickoffText");
            if(DoctorApp.getInstance().getDoctorInfo()==null || DoctorApp.getInstance().isLoggedOut()) {
                return;
            }
            // When the app is in the background the data manager is also notified; the dialog
            // attempt below runs in either case.
            if (!ActivityUtil.isAppOnForeground(context)) {
                DoctorApp.getInstance().getDataManager().notifyAccountAbnormal(context, kickoffText);
            }
            try {
                // The top activity is cast to BaseActivity to reach showReloginDialog, and an
                // empty stack ends in the catch below.
                BaseActivity activity = (BaseActivity) AppActivityStack.getInstance().currentActivity();
                activity.showReloginDialog(kickoffText);
            } catch (NoSuchElementException nseex) {
                // No activity on the stack to show the dialog
            }
        } else if("com.yuntongxun.Intent_ACTION_NETWORK_CONTENT".equals(intent.getAction())
        		|| "android.net.conn.CONNECTIVITY_CHANGE".equals(intent.getAction())) {
        	
            reconnectIfNeeded(context);
        }
    }
}
