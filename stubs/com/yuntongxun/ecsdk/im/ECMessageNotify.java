// Stand-in for the Yuntongxun IM SDK (com.yuntongxun.ecsdk): a message notice (the stand-in server sends none).
package com.yuntongxun.ecsdk.im;

public class ECMessageNotify {
    public enum NotifyType { }

    private String msgId;
    private String dateCreated;
    private NotifyType notifyType;

    public String getMsgId() {
        return msgId;
    }

    public String getDateCreated() {
        return dateCreated;
    }

    public NotifyType getNotifyType() {
        return notifyType;
    }
}
