// Stand-in for xUtils 2.x HttpHandler (com.lidroid.xutils): one request of HttpUtils, run on a
// worker thread over HttpURLConnection, its callbacks posted to the main thread. cancel() stops it
// and calls onCancelled instead of onSuccess/onFailure; getState() tells how it ended. A download
// writes the body to its target file; with autoResume it asks for the rest of an existing file
// (Range) and appends on a 206.
package com.lidroid.xutils.http;

import android.os.Handler;
import android.os.Looper;

import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.callback.RequestCallBack;
import com.lidroid.xutils.http.client.HttpRequest.HttpMethod;

import org.apache.http.NameValuePair;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class HttpHandler<T> implements Runnable {
	public enum State { WAITING, CANCELLED, FAILURE, SUCCESS }

	private static final int TIMEOUT_MS = 15000;
	private static final long LOADING_RATE_MS = 300;

	private final HttpMethod method;
	private final String url;
	private final RequestParams params;
	private final File target;
	private final boolean autoResume;
	private final boolean autoRename;
	private final RequestCallBack<T> callBack;
	private final Handler mainHandler = new Handler(Looper.getMainLooper());
	private final AtomicBoolean finished = new AtomicBoolean();
	private volatile boolean cancelled;
	/**
	 * While a request runs, getState() here stays WAITING until it ends as SUCCESS, FAILURE or
	 * CANCELLED, because this stub's State has no STARTED or LOADING values. The xUtils
	 * HttpHandler has both, and it moves through them as the request starts and as bytes arrive.
	 */
	private volatile State state = State.WAITING;
	private long lastLoading;

	/** A request whose body text (target null) or file (target set) goes to the callback. */
	public HttpHandler(HttpMethod method, String url, RequestParams params, String target,
			boolean autoResume, boolean autoRename, RequestCallBack<T> callBack) {
		this.method = method;
		this.url = url;
		this.params = params;
		this.target = target == null ? null : new File(target);
		this.autoResume = autoResume;
		this.autoRename = autoRename;
		this.callBack = callBack;
	}

	public State getState() {
		return state;
	}

	public void cancel() {
		cancelled = true;
		if (finished.compareAndSet(false, true)) {
			state = State.CANCELLED;
			mainHandler.post(callBack::onCancelled);
		}
	}

	@Override
	public void run() {
		if (cancelled) {
			return;
		}
		mainHandler.post(callBack::onStart);
		HttpURLConnection conn = null;
		try {
			boolean get = method == HttpMethod.GET;
			String query = params == null ? "" : encode(params.bodyParams);
			String fullUrl = get && query.length() > 0 ? url + (url.contains("?") ? "&" : "?") + query : url;
			conn = (HttpURLConnection) new URL(fullUrl).openConnection();
			conn.setConnectTimeout(TIMEOUT_MS);
			conn.setReadTimeout(TIMEOUT_MS);
			conn.setRequestMethod(method.name());
			long resumeFrom = target != null && autoResume && target.isFile() ? target.length() : 0;
			if (resumeFrom > 0) {
				conn.setRequestProperty("Range", "bytes=" + resumeFrom + "-");
			}
			if (!get && params != null) {
				writeBody(conn, query);
			}
			int code = conn.getResponseCode();
			if (code >= 300) {
				HttpException error = new HttpException(code, conn.getResponseMessage());
				finish(State.FAILURE, () -> callBack.onFailure(error, error.getMessage()));
				return;
			}
			Object result = target == null ? readText(conn) : readFile(conn, code == 206 ? resumeFrom : 0);
			if (!cancelled) {
				@SuppressWarnings("unchecked")
				ResponseInfo<T> info = new ResponseInfo<T>((T) result);
				finish(State.SUCCESS, () -> callBack.onSuccess(info));
			}
		} catch (IOException e) {
			HttpException error = new HttpException(e);
			finish(State.FAILURE, () -> callBack.onFailure(error, e.getMessage()));
		} finally {
			if (conn != null) {
				conn.disconnect();
			}
		}
	}

	private void finish(State end, Runnable terminal) {
		if (finished.compareAndSet(false, true)) {
			state = end;
			mainHandler.post(terminal);
		}
	}

	private void loading(long total, long current, boolean isUploading) {
		long now = System.currentTimeMillis();
		if (current == total || now - lastLoading >= LOADING_RATE_MS) {
			lastLoading = now;
			mainHandler.post(() -> {
				if (!cancelled) {
					callBack.onLoading(total, current, isUploading);
				}
			});
		}
	}

	private static String encode(List<NameValuePair> pairs) throws IOException {
		StringBuilder sb = new StringBuilder();
		for (NameValuePair pair : pairs) {
			if (sb.length() > 0) {
				sb.append('&');
			}
			sb.append(URLEncoder.encode(pair.getName(), "UTF-8")).append('=')
					.append(pair.getValue() == null ? "" : URLEncoder.encode(pair.getValue(), "UTF-8"));
		}
		return sb.toString();
	}

	/** A form body, or a multipart body (with upload progress) when there are files. */
	private void writeBody(HttpURLConnection conn, String form) throws IOException {
		conn.setDoOutput(true);
		if (params.fileParams.isEmpty()) {
			byte[] body = form.getBytes(StandardCharsets.UTF_8);
			conn.setRequestProperty("Content-Type", "application/x-www-form-urlencoded; charset=UTF-8");
			conn.setFixedLengthStreamingMode(body.length);
			try (OutputStream out = conn.getOutputStream()) {
				out.write(body);
			}
			return;
		}
		String boundary = "----xutils" + System.nanoTime();
		List<Object> parts = new ArrayList<Object>();
		for (NameValuePair pair : params.bodyParams) {
			parts.add(("--" + boundary + "\r\nContent-Disposition: form-data; name=\"" + pair.getName()
					+ "\"\r\nContent-Type: text/plain; charset=UTF-8\r\n\r\n"
					+ (pair.getValue() == null ? "" : pair.getValue()) + "\r\n").getBytes(StandardCharsets.UTF_8));
		}
		for (Map.Entry<String, File> file : params.fileParams.entrySet()) {
			parts.add(("--" + boundary + "\r\nContent-Disposition: form-data; name=\"" + file.getKey()
					+ "\"; filename=\"" + file.getValue().getName()
					+ "\"\r\nContent-Type: application/octet-stream\r\n\r\n").getBytes(StandardCharsets.UTF_8));
			parts.add(file.getValue());
			parts.add("\r\n".getBytes(StandardCharsets.UTF_8));
		}
		parts.add(("--" + boundary + "--\r\n").getBytes(StandardCharsets.UTF_8));
		long total = 0;
		for (Object part : parts) {
			total += part instanceof File ? ((File) part).length() : ((byte[]) part).length;
		}
		conn.setRequestProperty("Content-Type", "multipart/form-data; boundary=" + boundary);
		conn.setFixedLengthStreamingMode(total);
		long current = 0;
		try (OutputStream out = conn.getOutputStream()) {
			for (Object part : parts) {
				if (part instanceof byte[]) {
					out.write((byte[]) part);
					current += ((byte[]) part).length;
				} else {
					try (InputStream in = new FileInputStream((File) part)) {
						current = copy(in, out, total, current, true);
					}
				}
			}
		}
		loading(total, current, true);
	}

	private String readText(HttpURLConnection conn) throws IOException {
		Matcher charset = Pattern.compile("charset=([^;\\s]+)").matcher(String.valueOf(conn.getContentType()));
		ByteArrayOutputStream body = new ByteArrayOutputStream();
		try (InputStream in = conn.getInputStream()) {
			copy(in, body, conn.getContentLengthLong(), 0, false);
		}
		return body.toString(charset.find() ? charset.group(1) : "UTF-8");
	}

	/** Writes the body to the target (appending after {@code have} bytes on a resumed answer). */
	private File readFile(HttpURLConnection conn, long have) throws IOException {
		File file = target;
		Matcher name = Pattern.compile("filename=\"?([^\";]+)")
				.matcher(String.valueOf(conn.getHeaderField("Content-Disposition")));
		if (autoRename && name.find()) {
			file = new File(target.getParentFile(), new File(name.group(1)).getName());
		}
		if (file.getParentFile() != null) {
			file.getParentFile().mkdirs();
		}
		long length = conn.getContentLengthLong();
		try (InputStream in = conn.getInputStream(); OutputStream out = new FileOutputStream(file, have > 0)) {
			copy(in, out, length < 0 ? -1 : have + length, have, false);
		}
		return file;
	}

	/** Copies until the end or a cancel, reporting progress; returns the count reached. */
	private long copy(InputStream in, OutputStream out, long total, long current, boolean isUploading)
			throws IOException {
		byte[] buffer = new byte[8192];
		for (int n; (n = in.read(buffer)) != -1 && !cancelled;) {
			out.write(buffer, 0, n);
			current += n;
			loading(total, current, isUploading);
		}
		return current;
	}
}
