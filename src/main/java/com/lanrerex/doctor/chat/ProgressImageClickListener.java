/*
 * Passes the bound message and the clicked view to the adapter's messageClickListener, looked up
 * at click time. The adapter's context must be an Activity, or the cast throws.
 */
package com.lanrerex.doctor.chat;

import android.app.Activity;
import android.view.View;

import com.lanrerex.kkzxysb.model.IMMessage;

class ProgressImageClickListener implements View.OnClickListener {

    /**
     * 消息对象
     */
    private final IMMessage    message;

    final ChatMessageAdapter adapter;

    ProgressImageClickListener(ChatMessageAdapter adapter, IMMessage message) {
        this.adapter = adapter;
        this.message = message;
    }

    @Override
    public void onClick(View v) {
        if (adapter.messageClickListener != null) {
            adapter.messageClickListener.onClick((Activity) adapter.context, v, message);
        }
    }
}
