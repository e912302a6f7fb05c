package com.lanrerex.kkzxysb.api;

import com.lidroid.xutils.d.b.d_2;
import com.lidroid.xutils.d.c_2;
import com.lidroid.xutils.d.f;
import com.lidroid.xutils.g;
import com.lanrerex.kkzxysb.util.Logger;

public class HttpClient {

	/**
	 * One instance is shared by every request through getHttpUtils.
	 */
	private static g httpUtils = null;

	public static <T> c_2<String> getWithParams(String url,
			f params,ApiResponseCallback<T> apiCallback) {
		Logger.debugTagged("kkzxysb-http", url);
		return getHttpUtils().a(d_2.GET, url,params,
				apiCallback);
	}

	public static <T> c_2<String> get(String url,ApiResponseCallback<T> apiCallback) {
		Logger.debugTagged("kkzxysb-http", url);
		return getHttpUtils().a(d_2.GET, url,apiCallback);
	}

	public static g getHttpUtils() {
		if (httpUtils == null) {
			httpUtils = new g();
		}

		// Reapplied on every call, so each request sees this setting even if it was changed
		// elsewhere.
		httpUtils.a(0);

		return httpUtils;
	}

	public static <T> c_2<String> post(String url,
			f params,ApiResponseCallback<T> apiCallback) {
		Logger.debugTagged("kkzxysb-http", url);
		return getHttpUtils().a(d_2.POST, url,params,
				apiCallback);
	}
	
}
