/*
 * Runs on the handler's Looper and appends a stored message to the chat list when told its ID. A
 * what value of 1 carries the message ID in obj; the message is looked up through ImDao and added.
 */
package com.lanrerex.doctor;

import android.os.Handler;
import android.os.Message;

import com.lanrerex.kkzxysb.api.ImDao;
import com.lanrerex.kkzxysb.model.IMMessage;

class ChatMessageHandler extends Handler {
    final DoctorVersionDocChatActivity activity;

    ChatMessageHandler(DoctorVersionDocChatActivity activity) {
        this.activity = activity;
    }

    @Override
    public void handleMessage(Message message) {
        super.handleMessage(message);
        switch (message.what) {
            case 1:
                try {
                    String msgId = (String) message.obj;
                    IMMessage findMessageById = ImDao.getInstance().findMessageById(msgId);
                    // The message goes at the end of the list before the adapter is refreshed, and
                    // other what values are ignored. If the cast or lookup throws, the exception
                    // is printed and nothing is added.
                    this.activity.messages.add(findMessageById);
                    this.activity.adapter.notifyDataSetChanged();
                } catch (com.lidroid.xutils.exception.DbException e) {
                    e.printStackTrace();
                } catch (Exception e2) {
                    e2.printStackTrace();
                }
                break;
            default:
                break;
        }
    }
}
