/*
 * Callback for a tap on a service time row's checkbox, given the view and the row position.
 */
package com.lanrerex.doctor.chat;

import android.view.View;

public interface ServiceTimeCheckCallback {
	void onClick(View view,int position);
}
