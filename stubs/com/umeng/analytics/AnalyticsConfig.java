// Stand-in for the Umeng analytics SDK (com.umeng.analytics), which is not served: nothing is sent, so there is
// nothing to encrypt.
package com.umeng.analytics;

public class AnalyticsConfig {
    public static void enableEncrypt(boolean enable) {
    }
}
