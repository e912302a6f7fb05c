// Stand-in for Android-PullToRefresh's LoadingLayoutProxy: sets the labels of the edges
// PullToRefreshBase.getLoadingLayoutProxy selected.
package com.handmark.pulltorefresh.library;

import com.handmark.pulltorefresh.library.internal.LoadingLayout;

import java.util.ArrayList;
import java.util.List;

public class LoadingLayoutProxy {
	private final List<LoadingLayout> layouts = new ArrayList<LoadingLayout>();

	/**
	 * Adds null and duplicates, unlike the library, which skips null and holds a set.
	 */
	void addLayout(LoadingLayout layout) {
		layouts.add(layout);
	}

	public void setPullLabel(CharSequence label) {
		for (LoadingLayout layout : layouts) layout.setPullLabel(label);
	}

	public void setReleaseLabel(CharSequence label) {
		for (LoadingLayout layout : layouts) layout.setReleaseLabel(label);
	}

	public void setRefreshingLabel(CharSequence label) {
		for (LoadingLayout layout : layouts) layout.setRefreshingLabel(label);
	}
}
