/*
 * Hides the title bar's refresh indicator when a page reaches 100 percent and can copy the page
 * title into the title bar.
 */
package com.lanrerex.doctor;

import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebView;

class CommonWebChromeClient extends WebChromeClient {
	final CommonWebViewActivity activity;

	CommonWebChromeClient(CommonWebViewActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onProgressChanged(WebView view, int newProgress) {
		super.onProgressChanged(view, newProgress);
		if(newProgress == 100){
			activity.findViewById(R.id.titlebar_ll_refresh).setVisibility(View.GONE);
		}
	}

	@Override
	public void onReceivedTitle(WebView view, String title) {
		super.onReceivedTitle(view, title);
		// The page title is applied only while titleEmpty is set, so a title the activity already
		// has is not overwritten.
		if (activity.titleEmpty) activity.setTitleText(title);
	}
}
