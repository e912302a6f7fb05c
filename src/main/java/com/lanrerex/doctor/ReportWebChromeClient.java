/*
 * Follows WebView loading progress on the report screen and hides ll_progress_bar once progress
 * reaches 100; lower values leave the bar as it is.
 */
package com.lanrerex.doctor;

import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebView;

class ReportWebChromeClient extends WebChromeClient {
    final ReportWebViewActivity activity;
	ReportWebChromeClient(ReportWebViewActivity activity)
	{
	  this.activity = activity;
	}

		/**
		 * webview 加载进度
		 */
		public void onProgressChanged(WebView view, int newProgress) {
			super.onProgressChanged(view, newProgress);
			if (newProgress == 100) {
				activity.findViewById(R.id.ll_progress_bar).setVisibility(View.GONE);
			}
		}
    }
