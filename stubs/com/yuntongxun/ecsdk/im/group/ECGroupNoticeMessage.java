// Stand-in for the Yuntongxun IM SDK (com.yuntongxun.ecsdk): a group notice (the stand-in server sends none).
package com.yuntongxun.ecsdk.im.group;

public class ECGroupNoticeMessage {
    public enum ECGroupMessageType { }

    private String msgId;
    private String groupId;
    private String groupName;
    private String sender;
    private String dateCreated;
    private ECGroupMessageType type;

    public String getMsgId() {
        return msgId;
    }

    public String getGroupId() {
        return groupId;
    }

    public String getGroupName() {
        return groupName;
    }

    public String getSender() {
        return sender;
    }

    public String getDateCreated() {
        return dateCreated;
    }

    public ECGroupMessageType getType() {
        return type;
    }
}
