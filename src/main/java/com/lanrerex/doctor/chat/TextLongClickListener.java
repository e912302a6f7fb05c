/*
 * Long-click handler that, for a Text-type IMMessage, passes the pressed view and the message body
 * to ChatMessageAdapter's textClickListener; other types or a null listener do nothing.
 */
package com.lanrerex.doctor.chat;

import android.view.View;

import com.lanrerex.kkzxysb.enums.MsgType;
import com.lanrerex.kkzxysb.model.IMMessage;

class TextLongClickListener implements View.OnLongClickListener {

    private final IMMessage   message;

    final ChatMessageAdapter adapter;

    TextLongClickListener(ChatMessageAdapter adapter, IMMessage message) {
        this.adapter = adapter;
        this.message = message;
    }

    @Override
    public boolean onLongClick(View v) {
        if (message.getMsgType() == MsgType.Text.getCode() && adapter.textClickListener != null) {
            adapter.textClickListener.onTextClick(v, message.getBody());
        }
        // Returning false leaves the long press unconsumed.
        return false;
    }
}
