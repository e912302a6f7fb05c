/*
 * Timer task that only posts an empty message, so wheel updates run on the handler's thread.
 */
package com.lanrerex.photopick.widgets;

import android.os.Handler;

import java.util.TimerTask;

class ScrollTask extends TimerTask {

	final PickerView view;
	Handler handler;

	public ScrollTask(PickerView view, Handler handler) {
		this.view = view;
		this.handler = handler;
	}

	@Override
	public void run() {
		handler.sendMessage(handler.obtainMessage());
	}

}
