// Stand-in for the Yuntongxun IM SDK (com.yuntongxun.ecsdk): one IM message. The stand-in client fills ids, time
// and sender from the DoctorApi stand-in server's answer; the session of a message is the other party.
package com.yuntongxun.ecsdk;

import java.util.concurrent.atomic.AtomicLong;

public class ECMessage {
    public enum Type { TXT, IMAGE, VOICE }

    public enum Direction { SEND, RECEIVE }

    private static final AtomicLong ids = new AtomicLong();

    private final long id = ids.incrementAndGet();
    private final Type type;
    private Direction direction = Direction.SEND;
    private String msgId;
    private long msgTime;
    private String from;
    private String to;
    private String userData;
    private ECMessageBody body;

    ECMessage(Type type) {
        this.type = type;
    }

    public static ECMessage createECMessage(Type type) {
        return new ECMessage(type);
    }

    public long getId() {
        return id;
    }

    public Type getType() {
        return type;
    }

    public Direction getDirection() {
        return direction;
    }

    void setDirection(Direction direction) {
        this.direction = direction;
    }

    public String getMsgId() {
        return msgId;
    }

    void setMsgId(String msgId) {
        this.msgId = msgId;
    }

    public long getMsgTime() {
        return msgTime;
    }

    void setMsgTime(long msgTime) {
        this.msgTime = msgTime;
    }

    /** The sender's nickname; the stand-in server carries none (the app sends it in the user data). */
    public String getNickName() {
        return null;
    }

    public String getSessionId() {
        return direction == Direction.RECEIVE ? from : to;
    }

    public String getForm() {
        return from;
    }

    public void setFrom(String from) {
        this.from = from;
    }

    public String getTo() {
        return to;
    }

    public void setTo(String to) {
        this.to = to;
    }

    public String getUserData() {
        return userData;
    }

    public void setUserData(String userData) {
        this.userData = userData;
    }

    public ECMessageBody getBody() {
        return body;
    }

    public void setBody(ECMessageBody body) {
        this.body = body;
    }
}
