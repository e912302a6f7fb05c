/*
 * Sends GET and POST requests through one shared xUtils HttpUtils and logs each URL under a fixed
 * tag. The response goes to the caller's ApiResponseCallback. The client is created on first use,
 * and its cache expiry is set to zero on every fetch so that responses are not served from the
 * cache.
 */
package com.lanrerex.kkzxysb.api;

import com.lidroid.xutils.http.client.HttpRequest.HttpMethod;
import com.lidroid.xutils.http.HttpHandler;
import com.lidroid.xutils.http.RequestParams;
import com.lidroid.xutils.HttpUtils;
import com.lanrerex.kkzxysb.util.Logger;

public class HttpClient {

	private static HttpUtils httpUtils = null;

	public static <T> HttpHandler<String> getWithParams(String url,
			RequestParams params,ApiResponseCallback<T> apiCallback) {
		Logger.debugTagged("kkzxysb-http", url);
		return getHttpUtils().send(HttpMethod.GET, url,params,
				apiCallback);
	}

	public static <T> HttpHandler<String> get(String url,ApiResponseCallback<T> apiCallback) {
		Logger.debugTagged("kkzxysb-http", url);
		return getHttpUtils().send(HttpMethod.GET, url,apiCallback);
	}

	public static HttpUtils getHttpUtils() {
		if (httpUtils == null) {
			httpUtils = new HttpUtils();
		}

		// This runs on every call, not only when the client is created.
		httpUtils.configCurrentHttpCacheExpiry(0);

		return httpUtils;
	}

	public static <T> HttpHandler<String> post(String url,
			RequestParams params,ApiResponseCallback<T> apiCallback) {
		Logger.debugTagged("kkzxysb-http", url);
		return getHttpUtils().send(HttpMethod.POST, url,params,
				apiCallback);
	}
	
}
