/*
 * Passes each message to the fragment's listener as a copy, because the looper recycles msg after
 * handleMessage returns. Without a listener the message is dropped.
 */
package com.lanrerex.kkzxysb.consult;

import android.os.Handler;
import android.os.Message;

/**
 * 把标签提示消息转给宿主页面
 */
class ReportTabHandler extends Handler {
	final ReportReplyFragment owner;

	ReportTabHandler(ReportReplyFragment owner) {
		this.owner = owner;
	}

	@Override
	public void handleMessage(Message msg) {
		if (owner.listener != null) {
			owner.listener.handle(Message.obtain(msg));
		}
	}
}
