// Stand-in for xUtils 2.x ResponseInfo (com.lidroid.xutils): the result handed to
// RequestCallBack.onSuccess (the body text for HttpUtils.send, the file for HttpUtils.download).
package com.lidroid.xutils.http;

public class ResponseInfo<T> {
	public final T result;

	public ResponseInfo(T result) {
		this.result = result;
	}
}
