/*
 * Routes a click on a ChatAdapter row to the adapter's listeners by message type. Text messages go
 * to voiceListener with the body, and image messages go to imageListener with the TPXZLJ path.
 * Other types, or a listener left null, are ignored.
 */
package com.lanrerex.doctor.chat;

import android.view.View;

import com.lanrerex.kkzxysb.enums.FreeMsgType;
import com.lanrerex.kkzxysb.model.ZXXXList;

class MessageItemClickListener implements View.OnClickListener {

    private final ZXXXList message;

    final ChatAdapter adapter;

    MessageItemClickListener(ChatAdapter adapter, ZXXXList message) {
        this.adapter = adapter;
        this.message = message;
    }

    @Override
    public void onClick(View v) {
        if (message.getHFLB() == FreeMsgType.Text.getCode()) {
            if (adapter.voiceListener != null) {
                adapter.voiceListener.onItemAction(message.getHFWT(), message);
            }
        } else if (message.getHFLB() == FreeMsgType.Image.getCode()) {
            if (adapter.imageListener != null) {
                adapter.imageListener.onItemSelected(message.getTPXZLJ(), message);
            }
        }
    }
}
