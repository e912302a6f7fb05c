/*
 * Wraps a caller's send listener. It logs progress and completion through the owning
 * ConnectionManager, strips ID prefixes from the finished message, and then forwards both calls; a
 * null callback is allowed and only skips the forwarding.
 */
package com.lanrerex.kkzxysb.im;

import com.lanrerex.kkzxysb.util.ChatIdUtil;
import com.lanrerex.kkzxysb.util.ECDebugStrings;
import com.yuntongxun.ecsdk.ECChatManager.OnSendMessageListener;
import com.yuntongxun.ecsdk.ECError;
import com.yuntongxun.ecsdk.ECMessage;

/**
 * 用于获取发送状态的Listen包装类
 */
class SendListenerWrapper implements OnSendMessageListener {

    private final OnSendMessageListener callback;
    final ConnectionManager owner;

    SendListenerWrapper(ConnectionManager owner, OnSendMessageListener callback) {
        this.owner = owner;
        this.callback = callback;
    }

    @Override
    public void onProgress(String msgId, int totalByte, int progressByte) {
        owner.log("onProgress msgId=" + msgId + " totalByte=" + totalByte + " progressByte=" + progressByte);
        if(callback != null){
            callback.onProgress(msgId, totalByte, progressByte);
        }
    }

    @Override
    public void onSendMessageComplete(ECError error, ECMessage message) {
        // 清除Id 前缀
        ChatIdUtil.stripPrefixes(message);
        owner.log("onSendMessageComplete " + ECDebugStrings.describeError(error)
                + " " + ECDebugStrings.describeMessage(message));

        // The prefixes are already stripped here, so the caller gets the same ID form that
        // ChattingHelper stores for received messages.
        if(callback != null){
            callback.onSendMessageComplete(error, message);
        }
    }
}
