/*
 * Receives the SDK's result for a sent message and writes it into the local IMMessage. It sets
 * state and progress, copies the ID, time, recipient and session from the returned ECMessage, then
 * saves the message and refreshes the list. Progress callbacks are ignored.
 */
package com.lanrerex.doctor;

import com.lanrerex.kkzxysb.api.ImDao;
import com.lanrerex.kkzxysb.enums.MsgState;
import com.lanrerex.kkzxysb.im.ConnectionManager;
import com.lanrerex.kkzxysb.model.IMMessage;
import com.yuntongxun.ecsdk.ECChatManager;
import com.yuntongxun.ecsdk.ECError;
import com.yuntongxun.ecsdk.ECMessage;

class ChatSendCallback implements ECChatManager.OnSendMessageListener {
    final DoctorVersionDocChatActivity activity;
    private final IMMessage message;

    ChatSendCallback(DoctorVersionDocChatActivity activity, IMMessage message) {
        this.activity = activity;
        this.message = message;
    }

    @Override
    public void onProgress(String str, int i1, int i2) {
    }

    @Override
    public void onSendMessageComplete(ECError eCError, ECMessage ecMessage) {
        // Any error code other than 200 marks the message SendFailed with progress -1 and
        // reinitialises ConnectionManager. A code of 200 sets progress to 100 and SendSuccess,
        // then reloads the consult result.
        if (eCError.errorCode != 200) {
            ConnectionManager.init(this.activity.activity);
            this.message.setState(MsgState.SendFailed);
            this.message.setProcessing(-1);
        } else {
            this.message.setProcessing(100);
            this.message.setState(MsgState.SendSuccess);
            this.activity.loadConsultResult();
        }
        // These fields are copied on both paths, so a failed message is also saved with the
        // identifiers the SDK reported.
        this.message.setMsgId(ecMessage.getMsgId());
        this.message.setMsgTime(ecMessage.getMsgTime());
        this.message.setToUser(ecMessage.getTo());
        this.message.setSessionId(ecMessage.getSessionId());
        try {
            // A database error is only printed; the list is still refreshed from the in-memory
            // message.
            ImDao.getInstance().saveImMessage(this.message);
        } catch (com.lidroid.xutils.exception.DbException dbException) {
            dbException.printStackTrace();
        }
        this.activity.adapter.notifyDataSetChanged();
    }
}
