/*
 * Builds the comment list screen, puts two rows straight into its adapter, and checks that the
 * list shows them. It then drags on the pull-to-refresh wrapper and checks that its header appears
 * and goes away again.
 */
package com.lanrerex.doctor;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.lanrerex.TestSupport;
import com.handmark.pulltorefresh.library.PullToRefreshListView;

import java.util.Arrays;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class CommentListTest {

	@Test
	public void showsItsItemsAndAPullRefreshes() {
		DoctorVersionCommentListActivity screen = Robolectric.buildActivity(DoctorVersionCommentListActivity.class)
				.setup().get();
		screen.commentAdapter.addData(Arrays.asList(new PlaceholderSerializable(), new PlaceholderSerializable()));
		// Runs the main looper's pending tasks so the two added rows are laid out before the child
		// count is read.
		shadowOf(Looper.getMainLooper()).idle();
		PullToRefreshListView pull = (PullToRefreshListView) screen.findViewById(R.id.pull_refresh_list);
		ListView list = pull.getRefreshableView();
		assertEquals(2, list.getChildCount());
		assertEquals("评论", ((TextView) list.getChildAt(0)).getText().toString());

		// A pull down past the threshold starts a refresh, which the screen completes: the header goes.
		TextView header = (TextView) pull.getChildAt(0);
		// The finger moves from y 10 to y 400, a drag of 390 pixels. The header is checked while
		// the finger is still down, then again after ACTION_UP.
		TestSupport.touch(pull, MotionEvent.ACTION_DOWN, 100, 10);
		TestSupport.touch(pull, MotionEvent.ACTION_MOVE, 100, 400);
		assertEquals(View.VISIBLE, header.getVisibility());
		TestSupport.touch(pull, MotionEvent.ACTION_UP, 100, 400);
		assertEquals(View.GONE, header.getVisibility());
	}
}
