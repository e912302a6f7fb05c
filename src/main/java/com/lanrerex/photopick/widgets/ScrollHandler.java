/*
 * Eases PickerView back to rest: each message moves moveOffset 2 pixels toward zero, so 7 goes 5,
 * 3, 1 and then snaps to 0, stopping the task and reporting the selection.
 */
package com.lanrerex.photopick.widgets;

import android.os.Handler;
import android.os.Message;

class ScrollHandler extends Handler {
	final PickerView view;
	ScrollHandler(PickerView view) {
		this.view = view;
	}

	@Override
	public void handleMessage(Message msg) {

		if (Math.abs(view.moveOffset) < 2) {
			view.moveOffset = 0;
			// The null check makes the report fire once even if queued ticks arrive after
			// cancelling.
			if (view.scrollTask != null) {
				view.scrollTask.cancel();
				view.scrollTask = null;
				view.notifySelected();
			}
		} else
			view.moveOffset = view.moveOffset - view.moveOffset
					/ Math.abs(view.moveOffset) * 2;
		view.invalidate();

	}

}
