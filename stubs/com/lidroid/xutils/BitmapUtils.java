// Stand-in for xUtils 2.x BitmapUtils (com.lidroid.xutils), handing the work to Universal Image
// Loader: display loads an image URL or file path into a view (an ImageView's image, another
// view's background), showing the config's loading and failure drawables, or hands the bitmap or
// the failure to a BitmapLoadCallBack. Results arrive on the main thread. clearCache empties
// the memory and disk caches.
package com.lidroid.xutils;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import com.lidroid.xutils.bitmap.BitmapDisplayConfig;
import com.lidroid.xutils.bitmap.callback.BitmapLoadCallBack;
import com.lidroid.xutils.bitmap.callback.BitmapLoadFrom;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;
import com.nostra13.universalimageloader.core.assist.FailReason;
import com.nostra13.universalimageloader.core.assist.LoadedFrom;
import com.nostra13.universalimageloader.core.imageaware.ViewAware;
import com.nostra13.universalimageloader.core.listener.SimpleImageLoadingListener;

public class BitmapUtils {

	public BitmapUtils(Context context) {
		if (!ImageLoader.getInstance().isInited()) {
			ImageLoader.getInstance().init(ImageLoaderConfiguration.createDefault(context.getApplicationContext()));
		}
	}

	public <T extends View> void display(T container, String uri) {
		display(container, uri, new BitmapDisplayConfig(), null);
	}

	public <T extends View> void display(T container, String uri, BitmapDisplayConfig displayConfig) {
		display(container, uri, displayConfig, null);
	}

	public <T extends View> void display(T container, String uri, BitmapLoadCallBack<T> callBack) {
		display(container, uri, new BitmapDisplayConfig(), callBack);
	}

	private <T extends View> void display(final T container, final String uri, final BitmapDisplayConfig config,
			final BitmapLoadCallBack<T> callBack) {
		final ContainerAware aware = new ContainerAware(container);
		if (TextUtils.isEmpty(uri)) {
			if (callBack != null) {
				callBack.onLoadFailed(container, uri, config.getLoadFailedDrawable());
			} else {
				aware.setImageDrawable(config.getLoadFailedDrawable());
			}
			return;
		}
		DisplayImageOptions options = new DisplayImageOptions.Builder()
				.showImageOnLoading(config.getLoadingDrawable())
				.showImageOnFail(callBack == null ? config.getLoadFailedDrawable() : null)
				.cacheInMemory(true).cacheOnDisk(true)
				.handler(new Handler(Looper.getMainLooper()))
				.displayer((bitmap, imageAware, loadedFrom) -> {
					if (callBack != null) {
						callBack.onLoadCompleted(container, uri, bitmap, config, from(loadedFrom));
					} else {
						imageAware.setImageBitmap(bitmap);
					}
				}).build();
		String path = uri.startsWith("/") ? "file://" + uri : uri;
		ImageLoader.getInstance().displayImage(path, aware, options, new SimpleImageLoadingListener() {
			@Override
			public void onLoadingFailed(String imageUri, View view, FailReason failReason) {
				if (callBack != null) {
					callBack.onLoadFailed(container, uri, config.getLoadFailedDrawable());
				}
			}
		});
	}

	/** Clears the memory and disk caches. */
	public void clearCache() {
		ImageLoader.getInstance().clearMemoryCache();
		ImageLoader.getInstance().clearDiskCache();
	}

	private static BitmapLoadFrom from(LoadedFrom loadedFrom) {
		return loadedFrom == LoadedFrom.MEMORY_CACHE ? BitmapLoadFrom.MEMORY_CACHE
				: loadedFrom == LoadedFrom.DISC_CACHE ? BitmapLoadFrom.DISK_CACHE : BitmapLoadFrom.URI;
	}

	/** Puts images into an ImageView, or as the background of any other view; holds the view while it loads. */
	private static final class ContainerAware extends ViewAware {
		private final View container;

		ContainerAware(View container) {
			super(container);
			this.container = container;
		}

		@Override
		protected void setImageDrawableInto(Drawable drawable, View view) {
			if (view instanceof ImageView) {
				((ImageView) view).setImageDrawable(drawable);
			} else {
				view.setBackground(drawable);
			}
		}

		@Override
		protected void setImageBitmapInto(Bitmap bitmap, View view) {
			setImageDrawableInto(new BitmapDrawable(container.getResources(), bitmap), view);
		}
	}
}
