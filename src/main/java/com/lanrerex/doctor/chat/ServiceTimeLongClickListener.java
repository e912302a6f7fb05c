/*
 * Forwards a long press with its stored row position to the adapter's long click callback, which
 * must be set before the press.
 */
package com.lanrerex.doctor.chat;

import android.view.View;

class ServiceTimeLongClickListener implements View.OnLongClickListener {
	
	private final int position;
	
	final ServiceTimeAdapter adapter;

	ServiceTimeLongClickListener(ServiceTimeAdapter adapter, int position) {
		this.adapter = adapter;
		this.position = position;
	}

	@Override
	public boolean onLongClick(View v) {
		adapter.itemLongClickListener.onItemLongClick(v, position);
		// Returning true consumes the long click.
		return true;
	}

}
