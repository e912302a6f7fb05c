/*
 * Click handler bound to one IMMessage and one TextView. A click on a Media-type message hands
 * that view and the message body to ChatMessageAdapter.playVoice; clicks on any other type do
 * nothing.
 */
package com.lanrerex.doctor.chat;

import android.view.View;
import android.widget.TextView;

import com.lanrerex.kkzxysb.enums.MsgType;
import com.lanrerex.kkzxysb.model.IMMessage;

class MediaClickListener implements View.OnClickListener {

    private final IMMessage   message;
    private final TextView    textView;

    final ChatMessageAdapter  adapter;

    MediaClickListener(ChatMessageAdapter adapter,IMMessage message, TextView view) {
        this.adapter = adapter;
        this.message = message;
        textView = view;
    }

    @Override
    public void onClick(View v) {
        if (message.getMsgType() == MsgType.Media.getCode()) {
            adapter.playVoice(textView, message.getBody());
        }
    }
}
