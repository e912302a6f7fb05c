/*
 * Routes a click to one of the adapter's two callbacks, chosen by an action code fixed at
 * construction: 0 goes to actionListener and 1 to linkListener. Any other code, or a missing
 * callback, makes the click do nothing.
 */
package com.lanrerex.doctor.chat;

import android.view.View;

/**
 * View click listener for primary and secondary action items
 *
 */
class ActionClickListener implements View.OnClickListener
{
	private final int action;

	final ChatAdapter adapter;

	ActionClickListener(ChatAdapter adapter, int action)
	{
		this.adapter = adapter;
		this.action = action;
	}

	@Override
	public void onClick(View view)
	{
		if(action == 0 && adapter.actionListener != null)
		{
			adapter.actionListener.onClick(view);
		}
		else if(action == 1 && adapter.linkListener != null)
		{
			adapter.linkListener.onClick(view);
		}
	}
}
