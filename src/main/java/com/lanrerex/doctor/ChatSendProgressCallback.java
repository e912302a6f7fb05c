/*
 * Tracks sending progress for one message. Progress callbacks set its percentage and redraw the
 * list; completion sets the value to 100 or -1 and saves the message.
 */
package com.lanrerex.doctor;

import com.lanrerex.kkzxysb.api.ImDao;
import com.lanrerex.kkzxysb.im.ConnectionManager;
import com.lanrerex.kkzxysb.model.IMMessage;
import com.yuntongxun.ecsdk.ECChatManager;
import com.yuntongxun.ecsdk.ECError;
import com.yuntongxun.ecsdk.ECMessage;

class ChatSendProgressCallback implements ECChatManager.OnSendMessageListener {
    final DoctorVersionDocChatActivity activity;
    private final IMMessage message;

    ChatSendProgressCallback(DoctorVersionDocChatActivity activity, IMMessage message) {
        this.activity = activity;
        this.message = message;
    }

    @Override
    public void onProgress(String str, int i1, int i2) {
        // Progress is i2 as a percentage of i1, truncated to int; e.g. 30 of 120 gives 25. Float
        // arithmetic keeps the fraction from truncating to 0 before it is scaled.
        this.message.setProcessing((int) ((((float) i2) * 100.0f) / ((float) i1)));
        this.activity.adapter.notifyDataSetChanged();
    }

    @Override
    public void onSendMessageComplete(ECError eCError, ECMessage message) {
        // Unlike ChatSendCallback, only the progress changes here; the message state and IDs stay
        // as they were.
        if (eCError.errorCode != 200) {
            ConnectionManager.init(this.activity.activity);
            this.message.setProcessing(-1);
        } else {
            this.message.setProcessing(100);
            this.activity.loadConsultResult();
        }
        this.activity.adapter.notifyDataSetChanged();
        try {
            ImDao.getInstance().saveImMessage(this.message);
        } catch (com.lidroid.xutils.exception.DbException ex) {
            ex.printStackTrace();
        }
    }
}
