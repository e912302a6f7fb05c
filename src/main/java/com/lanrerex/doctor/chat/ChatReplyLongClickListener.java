/*
 * Long-click listener for a ZXXXList row. When the item's HFLB equals the Text code and the
 * adapter has a replyListener, it passes the view and the item's HFWT value to onItemTextClick.
 */
package com.lanrerex.doctor.chat;

import android.view.View;

import com.lanrerex.kkzxysb.enums.FreeMsgType;
import com.lanrerex.kkzxysb.model.ZXXXList;

class ChatReplyLongClickListener implements View.OnLongClickListener {

	final ChatAdapter adapter;
	
	private final ZXXXList item;
	
	ChatReplyLongClickListener(ChatAdapter adapter, ZXXXList item) {
		super();
		this.adapter = adapter;
		this.item = item;
	}

	@Override
	public boolean onLongClick(View v) {
		if (item.getHFLB() == FreeMsgType.Text.getCode()) {
			if (adapter.replyListener != null) {
				adapter.replyListener.onItemTextClick(v, item.getHFWT());
			}
		}
		// Returning false leaves the long click unconsumed.
		return false;
	}

}
