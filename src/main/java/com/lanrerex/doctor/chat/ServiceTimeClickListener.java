/*
 * Forwards a row tap, with the service time item bound at creation, to the adapter's item click
 * callback, which must be set before the tap.
 */
package com.lanrerex.doctor.chat;

import android.view.View;

import com.lanrerex.kkzxysb.model.ServiceTimeItemNew;

class ServiceTimeClickListener implements View.OnClickListener {

	private final ServiceTimeItemNew item;

	final ServiceTimeAdapter adapter;

	ServiceTimeClickListener(ServiceTimeAdapter adapterParm, ServiceTimeItemNew item) {
		adapter = adapterParm;
		this.item = item;
	}

	@Override
	public void onClick(View v) {
		adapter.itemClickListener.onClick(v, item);
	}

}
