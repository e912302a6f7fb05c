/*
 * Callback for a tap on a service time row, given the view and its item.
 */
package com.lanrerex.doctor.chat;

import android.view.View;

import com.lanrerex.kkzxysb.model.ServiceTimeItemNew;

public interface ServiceTimeItemClickCallback {
	void onClick(View view, ServiceTimeItemNew item);
}
