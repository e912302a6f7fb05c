/*
 * Attaches a bare BaseListFragment to an empty FragmentActivity and drives its pull-to-refresh
 * list with synthetic touches. The first pull up only clears firstLoad and shows no toast. After
 * onRefreshComplete, a second pull up shows the net_error string.
 */
package com.lanrerex.photopick.base;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;

import android.os.SystemClock;
import android.support.v4.app.FragmentActivity;
import android.view.MotionEvent;
import android.view.View;

import com.lanrerex.doctor.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class BaseListFragmentTest {

	/**
	 * Sends down, move and up at x 100, with y moved from 300 by dy; a negative dy drags upward.
	 */
	private static void pull(View view, float dy) {
		long t = SystemClock.uptimeMillis();
		view.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 100, 300, 0));
		view.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_MOVE, 100, 300 + dy, 0));
		view.dispatchTouchEvent(MotionEvent.obtain(t, t + 100, MotionEvent.ACTION_UP, 100, 300 + dy, 0));
	}

	@Test
	public void pullUpLoadsFirstPageThenReportsNetError() {
		FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
		BaseListFragment fragment = new BaseListFragment();
		activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commit();
		// Runs the commit now so the fragment's view and listView exist before the first pull.
		activity.getSupportFragmentManager().executePendingTransactions();

		pull(fragment.listView, -300);
		assertFalse(fragment.firstLoad);
		assertNull(ShadowToast.getLatestToast());

		// Ends the first pull's refresh before pulling again.
		fragment.listView.onRefreshComplete();
		pull(fragment.listView, -300);
		assertEquals(activity.getString(R.string.net_error), ShadowToast.getTextOfLatestToast());
	}
}
