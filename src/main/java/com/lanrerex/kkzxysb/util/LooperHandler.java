/*
 * Runs on the loader's background looper. Each message submits one task from ImageLoader.getTask
 * to the thread pool, then blocks this thread on poolSemaphore. A new task is pulled only after a
 * running one releases a permit.
 */
package com.lanrerex.kkzxysb.util;

import android.os.Handler;
import android.os.Message;

/**
 * Nothing else shown in this file.
 */
class LooperHandler extends Handler {
	final LooperThread looperThread;

	LooperHandler(LooperThread looperThread) {
		this.looperThread = looperThread;
	}
	@Override
	public void handleMessage(Message msg) { 
		if (looperThread.loader.threadPool != null)
			looperThread.loader.threadPool.execute(
					looperThread.loader.getTask());
		try {
			if (looperThread.loader.poolSemaphore != null)
				looperThread.loader.poolSemaphore.acquire();
		} catch (InterruptedException e) {
			;
		} 
	}
}
