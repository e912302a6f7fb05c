/*
 * Shows a pull-to-refresh list of comments, with text to show when the list is empty. After
 * onCreate inflates the layout, initViews runs three steps in order: find the list view, attach
 * the refresh and item-click listeners, then attach a CommentListAdapter built on the
 * view_comment_item row layout. The adapter step must come after findViews, because it sets itself
 * on listView.
 */
package com.lanrerex.doctor;

import android.os.Bundle;
import android.view.View;

import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.lanrerex.photopick.base.BaseActivity;
import com.lanrerex.photopick.base.CommonAdapter;

public class DoctorVersionCommentListActivity extends BaseActivity {

	private PullToRefreshListView listView;
	CommonAdapter<PlaceholderSerializable> commentAdapter;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_comment_list);
		initViews();
	}

	private void initViews() {
		findViews();
		setupListView();
		initAdapter();
	}

	private void findViews() {
		setTitleText("评论列表");
		setEmptyText("暂无评论");
		setTitleBarVisibility(View.GONE);
		
		listView = (PullToRefreshListView)findViewById(R.id.pull_refresh_list);
	}
	
	private void setupListView() {
		// Mode.BOTH enables both pull-down and pull-up gestures, and both are handled by the
		// single CommentRefreshListener. Scrolling stays allowed while a refresh runs.
		listView.setMode(PullToRefreshBase.Mode.BOTH);
		listView.setScrollingWhileRefreshingEnabled(true);
		listView.setOnRefreshListener(new CommentRefreshListener(this));
		listView.setOnItemClickListener(new CommentItemClickListener(this));
	}
	
	private void initAdapter() {
		commentAdapter = new CommentListAdapter(this, R.layout.view_comment_item);
		listView.setAdapter(commentAdapter);
	}

}
