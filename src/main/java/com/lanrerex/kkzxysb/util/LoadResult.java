package com.lanrerex.kkzxysb.util;

import android.graphics.Bitmap;
import android.widget.ImageView;

/**
 * 
 * @ClassName: LoadResult 
 * @Description: 加载出来的资源
 */
class LoadResult {
	Bitmap bitmap;//位图
	ImageView view;
	String url;//路径

	final ImageLoader loader;

	LoadResult(ImageLoader loader){
		this.loader = loader;
	}
}
