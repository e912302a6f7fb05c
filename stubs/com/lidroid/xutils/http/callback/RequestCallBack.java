// Stand-in for xUtils 2.x RequestCallBack (com.lidroid.xutils): the callbacks of an HttpUtils
// request, all called on the main thread: onStart, onLoading while bytes move (isUploading tells
// the direction), then one of onSuccess, onFailure or onCancelled.
package com.lidroid.xutils.http.callback;

import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.ResponseInfo;

public abstract class RequestCallBack<T> {
	public void onStart() {
	}

	public void onCancelled() {
	}

	public void onLoading(long total, long current, boolean isUploading) {
	}

	public abstract void onSuccess(ResponseInfo<T> responseInfo);

	public abstract void onFailure(HttpException error, String msg);
}
