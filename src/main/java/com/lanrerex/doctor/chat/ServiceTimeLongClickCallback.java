/*
 * Callback for a long press on a service time row, given the view and the row position.
 */
package com.lanrerex.doctor.chat;

import android.view.View;

public interface ServiceTimeLongClickCallback {
	void onItemLongClick(View view, int position);
}
