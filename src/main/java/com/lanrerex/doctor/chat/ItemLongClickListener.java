/*
 * On a long press, passes a text message's getHFWT value to the adapter's replyListener. A message
 * counts as text when getHFLB equals FreeMsgType.Text's code; other types are ignored.
 */
package com.lanrerex.doctor.chat;

import android.view.View;

import com.lanrerex.kkzxysb.enums.FreeMsgType;
import com.lanrerex.kkzxysb.model.ZXXXList;

/**
 * Long click listener
 *
 * @see View.OnLongClickListener
 */
class ItemLongClickListener implements View.OnLongClickListener
{
	private final ZXXXList item;

	final ChatAdapter adapter;

	ItemLongClickListener(ChatAdapter adapter, ZXXXList item)
	{
		this.adapter = adapter;
		this.item = item;
	}

	@Override
	public boolean onLongClick(View view)
	{
		if(item.getHFLB() == FreeMsgType.Text.getCode() && adapter.replyListener != null)
		{
			adapter.replyListener.onItemTextClick(view,item.getHFWT());
		}
		// Returning false leaves the long click unconsumed, so the view's default long-click
		// handling still runs.
		return false;
	}
}
