package com.lanrerex.doctor.chat;

import android.app.Activity;
import android.view.View;

import com.lanrerex.kkzxysb.model.ZXXXList;

/**
 * Simple click listener that intercepts and propagates click event to the
 * listener
 *
 * @see android.view.View.OnClickListener
 */
class ItemClickListener implements View.OnClickListener
{
	/**
	 * Kept so the click is reported with the message bound to this row.
	 */
	private final ZXXXList item;

	final ChatAdapter adapter;

	ItemClickListener(ChatAdapter adapter, ZXXXList item)
	{
		this.adapter = adapter;
		this.item = item;
	}

	@Override
	public void onClick(View view)
	{
		// The cast requires the adapter's context to be an Activity.
		if(adapter.avatarListener != null)
			adapter.avatarListener.onClick((Activity) adapter.context, view, item);
	}

}
