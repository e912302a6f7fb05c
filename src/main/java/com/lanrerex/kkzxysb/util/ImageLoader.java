package com.lanrerex.kkzxysb.util;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Handler;
import android.os.Message;
import android.util.DisplayMetrics;
import android.util.LruCache;
import android.view.ViewGroup;
import android.widget.ImageView;

import java.util.LinkedList;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.Semaphore;

/**
 * Loads local image files into ImageViews, sized to the view, on a pool of worker threads fed
 * by a looper thread (LooperThread, LooperHandler, LoadTask); results come back to the main
 * thread through ImageResultHandler and are kept in a memory cache.
 */
public class ImageLoader {

	private static ImageLoader instance;

	LruCache<String, Bitmap> memoryCache;
	ExecutorService threadPool;
	Semaphore poolSemaphore;
	Semaphore handlerReady = new Semaphore(0);
	LinkedList<Runnable> tasks = new LinkedList<Runnable>();
	TaskOrder order;
	Handler loaderHandler;
	Handler resultHandler;

	private ImageLoader(int threadCount, TaskOrder order) {
		this.order = order;
		memoryCache = new LruCache<String, Bitmap>((int) (Runtime.getRuntime().maxMemory() / 8)) {
			@Override
			protected int sizeOf(String key, Bitmap value) {
				return value.getRowBytes() * value.getHeight();
			}
		};
		threadPool = Executors.newFixedThreadPool(threadCount);
		poolSemaphore = new Semaphore(threadCount);
		new LooperThread(this).start();
	}

	public static ImageLoader getInstance() {
		return getInstance(1, TaskOrder.LIFO);
	}

	public static synchronized ImageLoader getInstance(int threadCount, TaskOrder order) {
		if (instance == null) {
			instance = new ImageLoader(threadCount, order);
		}
		return instance;
	}

	/**
	 * The view is tagged with the path, so a row reused for another path drops the late result.
	 */
	public void displayImage(String path, ImageView view) {
		view.setTag(path);
		if (resultHandler == null) {
			resultHandler = new ImageResultHandler(this);
		}
		Bitmap bitmap = getBitmapFromMemory(path);
		if (bitmap != null) {
			LoadResult result = new LoadResult(this);
			result.bitmap = bitmap;
			result.view = view;
			result.url = path;
			Message msg = Message.obtain();
			msg.obj = result;
			resultHandler.sendMessage(msg);
		} else {
			addTask(new LoadTask(this, view, path));
		}
	}

	private synchronized void addTask(Runnable task) {
		try {
			if (loaderHandler == null) {
				handlerReady.acquire();
			}
		} catch (InterruptedException e) {
		}
		tasks.add(task);
		loaderHandler.sendEmptyMessage(0);
	}

	synchronized Runnable getTask() {
		return order == TaskOrder.FIFO ? tasks.removeFirst() : tasks.removeLast();
	}

	/**
	 * The view's laid-out size, else its layout size, else the screen's.
	 */
	ImageSize getImageSize(ImageView view) {
		ImageSize size = new ImageSize(this);
		DisplayMetrics dm = view.getContext().getResources().getDisplayMetrics();
		ViewGroup.LayoutParams lp = view.getLayoutParams();
		int width = view.getWidth();
		if (width <= 0 && lp != null) {
			width = lp.width;
		}
		if (width <= 0) {
			width = dm.widthPixels;
		}
		int height = view.getHeight();
		if (height <= 0 && lp != null) {
			height = lp.height;
		}
		if (height <= 0) {
			height = dm.heightPixels;
		}
		size.width = width;
		size.height = height;
		return size;
	}

	Bitmap decodeSampledBitmap(String path, int reqWidth, int reqHeight) {
		BitmapFactory.Options options = new BitmapFactory.Options();
		options.inJustDecodeBounds = true;
		BitmapFactory.decodeFile(path, options);
		int sample = 1;
		while (options.outWidth / (sample * 2) >= reqWidth && options.outHeight / (sample * 2) >= reqHeight) {
			sample *= 2;
		}
		options.inSampleSize = sample;
		options.inJustDecodeBounds = false;
		return BitmapFactory.decodeFile(path, options);
	}

	void addBitmapToMemory(String path, Bitmap bitmap) {
		if (bitmap != null && getBitmapFromMemory(path) == null) {
			memoryCache.put(path, bitmap);
		}
	}

	Bitmap getBitmapFromMemory(String path) {
		return memoryCache.get(path);
	}

	/**
	 * Stops the threads and empties the cache; the next getInstance makes a new loader.
	 */
	public void release() {
		synchronized (ImageLoader.class) {
			instance = null;
		}
		threadPool.shutdownNow();
		if (loaderHandler != null) {
			loaderHandler.getLooper().quit();
		}
		memoryCache.evictAll();
	}
}
