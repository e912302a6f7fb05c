/*
 * Shows a report page in a WebView configured from Intent extras. Title sets the title bar,
 * WebData holds inline HTML, WebURL holds an address, WebCache turns on local caching and
 * Report_position is stored. JavaScript is enabled, a ReportActivityHolder is exposed to pages
 * under the name BGJD, and ReportWebChromeClient receives chrome events.
 */
package com.lanrerex.doctor;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.webkit.WebSettings;
import android.webkit.WebView;

import com.lanrerex.photopick.base.BaseActivity;
import com.lanrerex.kkzxysb.util.Logger;

import java.io.File;

public class ReportWebViewActivity extends BaseActivity {

	/**
	 * Stays -1 when the Report_position extra is absent.
	 */
	private int reportPosition = -1;
	public static final String CACHE_DIR_SUFFIX=File.separator+"WebCache";
	
	WebView webView;
	private void enableWebCache() {
		webView.getSettings().setCacheMode(WebSettings.LOAD_DEFAULT); // 下面都是开启缓存本地
		webView.getSettings().setDomStorageEnabled(true); // 开启dom缓存
		webView.getSettings().setDatabaseEnabled(true); // 开启database缓存
		// The database cache and the app cache share one directory under the app's private files
		// dir, e.g. filesDir followed by /WebCache.
		String cacheDirPath = getFilesDir().getAbsolutePath()+ CACHE_DIR_SUFFIX; // 缓存路径
		Log.i("CommonWebViewActivity_CACHE", "cacheDirPath=" + cacheDirPath);
		webView.getSettings().setDatabasePath(cacheDirPath); // 数据库缓存路径
		webView.getSettings().setAppCachePath(cacheDirPath); // 缓存路径
		webView.getSettings().setAppCacheEnabled(true); // 开启缓存功能
	}
	public void loadContent(WebView webView) {
		String data = getIntent().getStringExtra("WebData");
		String url = getIntent().getStringExtra("WebURL");
		String title = getIntent().getStringExtra("Title");
		Logger.debug("title--->" + title);
		Logger.debug("webURL--->" + url);
		Logger.debug("webData--->" + data);
	
		setTitleText(title);
		// 加载网页代码
		if (TextUtils.isEmpty(data)) {
			if (!TextUtils.isEmpty(url)) {
				webView.loadUrl(url);
			}
		} else {
			// With a null base URL, relative links in the HTML resolve against about:blank.
			webView.loadDataWithBaseURL(null, data, "text/html", "utf-8", null);
		}
	}
	@SuppressLint("SetJavaScriptEnabled")
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_report_webview);
		
		webView = (WebView) findViewById(R.id.webview);
		WebSettings settings = webView.getSettings();
		settings.setJavaScriptEnabled(true);
		reportPosition = getIntent().getIntExtra("Report_position", -1);
		// 供网页调用的接口
		webView.addJavascriptInterface(new ReportActivityHolder(this), "BGJD");
		
		boolean isEnableCacheWebContente=getIntent().getBooleanExtra("WebCache", false);
		if(isEnableCacheWebContente){
			enableWebCache();
		}
		// JavaScript, the BGJD interface, optional caching and the chrome client are all set
		// before loadContent starts loading, so the first page already uses them.
		webView.setWebChromeClient(new ReportWebChromeClient(this));
		loadContent(webView);
	}

}
