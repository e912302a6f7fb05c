/*
 * Reports whether the device has an active network that is available, using the system
 * ConnectivityManager.
 */
package com.lanrerex.kkzxysb.util;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

public class NetworkUtils {

    /**
     * 判断网络是否可用
     */
    public static boolean isNetworkAvailable(Context context) {
        ConnectivityManager cm = (ConnectivityManager) context
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        if (cm == null) {
            return false;
        } else {
            NetworkInfo netWorkInfo = cm.getActiveNetworkInfo();
            // With no active network getActiveNetworkInfo returns null, which counts as
            // unavailable.
            return netWorkInfo != null && netWorkInfo.isAvailable();
        }
    }
}
