/*
 * Shows either HTML text or a web page in a WebView, chosen by intent extras, and sets the screen
 * title from the "Title" extra. onCreate enables JavaScript, turns on caching only when the
 * "WebCache" extra is true, attaches the chrome and view clients, and only then calls loadContent,
 * so the clients are in place for the first load.
 */
package com.lanrerex.doctor;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.webkit.WebSettings;
import android.webkit.WebView;

import com.lanrerex.photopick.base.BaseActivity;

import java.io.File;

public class CommonWebViewActivity extends BaseActivity{
	/**
	 * Appended to the app's private files directory to form the cache path, giving
	 * "<filesDir>/WebCache" on a platform whose separator is "/".
	 */
	public static final String cacheDirName = File.separator+"WebCache";
	WebView webView;
	/**
	 * True when the intent carried no title or an empty one; set on every loadContent call.
	 */
	boolean titleEmpty;
	
	public void loadContent(WebView webView){
		String content = getIntent().getStringExtra("WebData");
		String url = getIntent().getStringExtra("WebURL");
		String title = getIntent().getStringExtra("Title");
		titleEmpty = TextUtils.isEmpty(title);
		setTitleText(title);
		
		// Inline content wins: a non-empty "WebData" is loaded and "WebURL" is ignored, and when
		// both are empty or absent nothing is loaded at all.
		if(TextUtils.isEmpty(content)){
			if(!TextUtils.isEmpty(url))
				webView.loadUrl(url);
		}else
			webView.loadDataWithBaseURL(null,content,  "text/html",  "utf-8",  null);
	}
    
	private void enableWebCache(){
		webView.getSettings().setCacheMode(WebSettings.LOAD_DEFAULT);
		webView.getSettings().setDomStorageEnabled(true);
		webView.getSettings().setDatabaseEnabled(true);
		// The database path and the application cache path share this one directory.
		String cacheDirPath = getFilesDir().getAbsolutePath()+cacheDirName;
		Log.i("CommonWebViewActivity_CACHE", "cacheDirPath="+cacheDirPath);
		//设置数据库缓存路径
		webView.getSettings().setDatabasePath(cacheDirPath);
		//设置  Application Caches  缓存目录
		webView.getSettings().setAppCachePath(cacheDirPath);
		//开启  Application Caches  功能
		webView.getSettings().setAppCacheEnabled(true);
	}
    
	@SuppressLint("SetJavaScriptEnabled")
    @Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.common_webview_activity);
		webView = (WebView) this.findViewById(R.id.web_view);
		
		webView.getSettings().setJavaScriptEnabled(true);
		boolean flag = getIntent().getBooleanExtra("WebCache", false);
		if(flag){
			enableWebCache();
		}
		
		webView.setWebChromeClient(new CommonWebChromeClient(this));
		webView.setWebViewClient(new CommonWebViewClient(this));
		loadContent(webView);
	}
}
