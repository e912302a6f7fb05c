/*
 * Forwards a checkbox tap with its stored row position to the adapter's check callback, which must
 * be set before the tap.
 */
package com.lanrerex.doctor.chat;

import android.view.View;

class ServiceTimeCheckListener implements View.OnClickListener {
	
	private final int position;
	
	final ServiceTimeAdapter adapter;

	ServiceTimeCheckListener(ServiceTimeAdapter adapter, int position) {
		this.adapter = adapter;
		this.position = position;
	}

	@Override
	public void onClick(View v) {
		adapter.checkListener.onClick(v, position);
	}

}
