/*
 * Background thread that owns the image loader's Looper. It must create loaderHandler after
 * Looper.prepare, so that the handler binds to this thread, and signal handlerReady before loop
 * blocks the thread for good.
 */
package com.lanrerex.kkzxysb.util;

import android.os.Looper;

class LooperThread extends Thread {
	final ImageLoader loader;

	LooperThread(ImageLoader loader) {
		this.loader = loader;
	}

	@Override
	public void run() {
	    Looper.prepare();
	    loader.loaderHandler = new LooperHandler(this);
	    // 通知后台线程的Handler已就绪
	    if ( loader.handlerReady != null )
	        loader.handlerReady.release();
	    Looper.loop();
	}
	
	
}
