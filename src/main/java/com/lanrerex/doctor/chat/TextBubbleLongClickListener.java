/*
 * Long-click handler that passes a text message's body to ChatMessageAdapter's textClickListener,
 * together with the view given at construction rather than the one pressed.
 */
package com.lanrerex.doctor.chat;

import android.view.View;

import com.lanrerex.kkzxysb.enums.MsgType;
import com.lanrerex.kkzxysb.model.IMMessage;

class TextBubbleLongClickListener implements View.OnLongClickListener {

    private final IMMessage   message;
    private final View        view;

    final ChatMessageAdapter adapter;

    TextBubbleLongClickListener(ChatMessageAdapter adapter, IMMessage message, View v) {
        this.adapter = adapter;
        this.message = message;
        this.view = v;
    }

    @Override
    public boolean onLongClick(View v) {
        if (message.getMsgType() == MsgType.Text.getCode() && adapter.textClickListener != null) {
            adapter.textClickListener.onTextClick(view, message.getBody());
        }
        // Returning false leaves the long click unconsumed.
        return false;
    }

}
