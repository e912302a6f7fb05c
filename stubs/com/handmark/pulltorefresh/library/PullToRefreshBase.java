// Stand-in for Android-PullToRefresh's PullToRefreshBase (com.handmark.pulltorefresh.library), which is
// not served: only the members the app calls, written from its callers. A vertical layout holding a
// header, the refreshable view and a footer; a drag past the threshold at the top or the bottom of the
// refreshable view starts a refresh and calls the listener.
package com.handmark.pulltorefresh.library;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.LinearLayout;

import com.handmark.pulltorefresh.library.internal.LoadingLayout;

public abstract class PullToRefreshBase<T extends View> extends LinearLayout {

	/** Which edges may be pulled. */
	public static enum Mode {
		PULL_FROM_START(true, false), BOTH(true, true);

		final boolean start, end;

		Mode(boolean start, boolean end) {
			this.start = start;
			this.end = end;
		}
	}

	/** Called with the edge: pull down at the start, pull up at the end. */
	public static interface OnRefreshListener2<V extends View> {
		void onPullDownToRefresh(PullToRefreshBase<V> refreshView);

		void onPullUpToRefresh(PullToRefreshBase<V> refreshView);
	}

	private final T refreshableView;
	private final LoadingLayout header, footer;
	private final int touchSlop, pullThreshold;
	private Mode mode = Mode.PULL_FROM_START;
	private OnRefreshListener2<T> onRefreshListener2;
	private boolean scrollingWhileRefreshing;
	private boolean refreshing;
	private LoadingLayout pulled;
	private float initialY;

	public PullToRefreshBase(Context context, AttributeSet attrs) {
		super(context, attrs);
		setOrientation(VERTICAL);
		touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
		pullThreshold = (int) (60 * getResources().getDisplayMetrics().density);
		header = new LoadingLayout(context);
		footer = new LoadingLayout(context);
		refreshableView = createRefreshableView(context, attrs);
		addView(header, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
		addView(refreshableView, new LayoutParams(LayoutParams.MATCH_PARENT, 0, 1));
		addView(footer, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
	}

	protected abstract T createRefreshableView(Context context, AttributeSet attrs);

	public final T getRefreshableView() {
		return refreshableView;
	}

	public final void setMode(Mode mode) {
		this.mode = mode;
	}

	public final void setOnRefreshListener(OnRefreshListener2<T> listener) {
		onRefreshListener2 = listener;
	}

	public final void setScrollingWhileRefreshingEnabled(boolean enabled) {
		scrollingWhileRefreshing = enabled;
	}

	/** Whether a fling past an edge may start a pull; ignored, as this stand-in starts pulls from drags only. */
	public final void setPullToRefreshOverScrollEnabled(boolean enabled) {
	}

	/** The labels of the start (header) and/or end (footer) edge. */
	public final LoadingLayoutProxy getLoadingLayoutProxy(boolean includeStart, boolean includeEnd) {
		LoadingLayoutProxy proxy = new LoadingLayoutProxy();
		if (includeStart) proxy.addLayout(header);
		if (includeEnd) proxy.addLayout(footer);
		return proxy;
	}

	public final void onRefreshComplete() {
		refreshing = false;
		header.reset();
		footer.reset();
	}

	@Override
	public boolean dispatchTouchEvent(MotionEvent ev) {
		if (refreshing && !scrollingWhileRefreshing) return true;
		int action = ev.getActionMasked();
		if (action == MotionEvent.ACTION_DOWN) {
			initialY = ev.getY();
			pulled = null;
		} else if (action == MotionEvent.ACTION_MOVE && pulled == null && !refreshing) {
			float dy = ev.getY() - initialY;
			if (dy > touchSlop && mode.start && !refreshableView.canScrollVertically(-1)) {
				pulled = header;
			} else if (dy < -touchSlop && mode.end && !refreshableView.canScrollVertically(1)) {
				pulled = footer;
			}
			if (pulled != null) {
				// The list stops tracking this gesture; the pull takes it over.
				MotionEvent cancel = MotionEvent.obtain(ev);
				cancel.setAction(MotionEvent.ACTION_CANCEL);
				super.dispatchTouchEvent(cancel);
				cancel.recycle();
			}
		}
		if (pulled == null) return super.dispatchTouchEvent(ev);
		boolean past = Math.abs(ev.getY() - initialY) >= pullThreshold;
		if (action == MotionEvent.ACTION_MOVE) {
			if (past) pulled.releaseToRefresh();
			else pulled.pullToRefresh();
		} else if (action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL) {
			LoadingLayout edge = pulled;
			pulled = null;
			if (action == MotionEvent.ACTION_UP && past) startRefresh(edge);
			else edge.reset();
		}
		return true;
	}

	private void startRefresh(LoadingLayout edge) {
		refreshing = true;
		edge.refreshing();
		if (onRefreshListener2 != null) {
			if (edge == header) onRefreshListener2.onPullDownToRefresh(this);
			else onRefreshListener2.onPullUpToRefresh(this);
		}
	}
}
