// Stand-in for xUtils 2.x HttpUtils (com.lidroid.xutils), written from this app's callers: send
// (GET with the params as query, POST as form or multipart) and download to a file, each run as an
// HttpHandler on a worker thread with its RequestCallBack called on the main thread. It keeps no
// response cache, so every request reaches the server.
package com.lidroid.xutils;

import com.lidroid.xutils.http.HttpHandler;
import com.lidroid.xutils.http.RequestParams;
import com.lidroid.xutils.http.callback.RequestCallBack;
import com.lidroid.xutils.http.client.HttpRequest.HttpMethod;

import java.io.File;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class HttpUtils {
	private static final ExecutorService EXECUTOR = Executors.newFixedThreadPool(3, r -> {
		Thread thread = new Thread(r, "HttpUtils");
		thread.setDaemon(true);
		return thread;
	});

	/** How long a GET answer may be reused. No answer is kept here, which is what 0 (the app's value) asks. */
	public HttpUtils configCurrentHttpCacheExpiry(long currRequestExpiry) {
		return this;
	}

	public <T> HttpHandler<T> send(HttpMethod method, String url, RequestCallBack<T> callBack) {
		return send(method, url, null, callBack);
	}

	public <T> HttpHandler<T> send(HttpMethod method, String url, RequestParams params,
			RequestCallBack<T> callBack) {
		return start(new HttpHandler<T>(method, url, params, null, false, false, callBack));
	}

	public HttpHandler<File> download(String url, String target, boolean autoResume,
			RequestCallBack<File> callBack) {
		return download(url, target, autoResume, false, callBack);
	}

	/** autoRename: name the file as the answer's Content-Disposition says, in the target's folder. */
	public HttpHandler<File> download(String url, String target, boolean autoResume, boolean autoRename,
			RequestCallBack<File> callBack) {
		return start(new HttpHandler<File>(HttpMethod.GET, url, null, target, autoResume, autoRename, callBack));
	}

	private static <T> HttpHandler<T> start(HttpHandler<T> handler) {
		EXECUTOR.execute(handler);
		return handler;
	}
}
