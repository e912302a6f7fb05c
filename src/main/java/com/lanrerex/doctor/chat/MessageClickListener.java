/*
 * Handles a click on one chat message. For a text message it calls the adapter's content listener,
 * and for an image message the image listener, passing the message body and the message itself. It
 * ignores other types and unset listeners.
 */
package com.lanrerex.doctor.chat;

import android.view.View;

import com.lanrerex.kkzxysb.enums.MsgType;
import com.lanrerex.kkzxysb.model.IMMessage;

class MessageClickListener implements View.OnClickListener{
	
	final ChatMessageAdapter parent;
	
	private final IMMessage message;

	MessageClickListener(final ChatMessageAdapter parent, final IMMessage message) {
		this.parent = parent;
		this.message = message;
	}

	@Override
	public void onClick(View v) {
		if (message.getMsgType() == MsgType.Text.getCode()) {
			if (parent.contentClickListener != null) {
				parent.contentClickListener.onMessageSelect(message.getBody(), message);
			}
		} else if (message.getMsgType() == MsgType.Image.getCode()) {
			if (parent.imageClickListener != null) {
				parent.imageClickListener.onMessageAction(message.getBody(), message);
			}
		}
	}

}
