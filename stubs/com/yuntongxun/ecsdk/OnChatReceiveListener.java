// Stand-in for the Yuntongxun IM SDK (com.yuntongxun.ecsdk): receives IM events. The stand-in client calls
// OnReceivedMessage on the main thread for each message the DoctorApi stand-in server holds for the logged-in user.
package com.yuntongxun.ecsdk;

import com.yuntongxun.ecsdk.im.ECMessageNotify;
import com.yuntongxun.ecsdk.im.group.ECGroupNoticeMessage;

import java.util.List;

public interface OnChatReceiveListener {
    void OnReceivedMessage(ECMessage msg);

    void OnReceiveGroupNoticeMessage(ECGroupNoticeMessage notice);

    void onReceiveMessageNotify(ECMessageNotify notify);

    void onReceiveOfflineMessage(List<ECMessage> msgs);

    void onReceiveOfflineMessageCompletion();

    int onGetOfflineMessage();

    void onOfflineMessageCount(int count);

    void onReceiveDeskMessage(ECMessage msg);

    void onServicePersonVersion(int version);

    void onSoftVersion(String version, int mode);
}
