// Stand-in for Android-PullToRefresh's LoadingLayout: the header or footer of a pull, a line of text
// that shows the pull, release or refreshing label for the pull's state and is hidden otherwise.
package com.handmark.pulltorefresh.library.internal;

import android.content.Context;
import android.view.Gravity;
import android.widget.TextView;

public class LoadingLayout extends TextView {
	private CharSequence pullLabel = "Pull to refresh";
	private CharSequence releaseLabel = "Release to refresh";
	private CharSequence refreshingLabel = "Refreshing";

	public LoadingLayout(Context context) {
		super(context);
		setGravity(Gravity.CENTER);
		int pad = (int) (12 * getResources().getDisplayMetrics().density);
		setPadding(pad, pad, pad, pad);
		setVisibility(GONE);
	}

	public void setPullLabel(CharSequence label) {
		pullLabel = label;
	}

	public void setReleaseLabel(CharSequence label) {
		releaseLabel = label;
	}

	public void setRefreshingLabel(CharSequence label) {
		refreshingLabel = label;
	}

	public void pullToRefresh() {
		show(pullLabel);
	}

	public void releaseToRefresh() {
		show(releaseLabel);
	}

	public void refreshing() {
		show(refreshingLabel);
	}

	public void reset() {
		setVisibility(GONE);
	}

	private void show(CharSequence label) {
		setText(label);
		setVisibility(VISIBLE);
	}
}
