/*
 * Pull-to-refresh list fragment: it inflates frag_pull, and once the activity is created it finds
 * the list, the empty view and its text, then sets the list to refresh in both directions.
 * Pull-down only ends the refresh animation. The first pull-up calls loadData for subclasses, and
 * every later pull-up shows the network error toast and ends the refresh. initData and loadData
 * are hooks with empty bodies, meant to be overridden.
 */
package com.lanrerex.photopick.base;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.TextView;

import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.lanrerex.doctor.R;
import com.lanrerex.kkzxysb.util.ToastUtil;

/**
 * 上下拉刷新的列表界面
 */
public class BaseListFragment extends BaseFragment implements
		AdapterView.OnItemClickListener, PullToRefreshBase.OnRefreshListener2 {

	public PullToRefreshListView listView;
	
	/**加载等待View*/
	protected View loadingView;
	/**显示空数据的文本*/
	protected TextView emptyText;

	/**
	 * Public, so a subclass can reset it to let the next pull-up call loadData again.
	 */
	public boolean firstLoad = true;

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position,
			long id) {

	}
	
	/**
	 * 初始化页面
	 */
	public void initPage() {
		// findViews must run first, because setupListView and the overridden helpers use the
		// fields it fills.
		findViews();
		setupListView();
		initData();
	}

	/**
	 * 获取页面UI
	 */
	public void findViews() {
		// Relies on rootView, which the super call in onActivityCreated has just set.
		listView = (PullToRefreshListView) rootView.findViewById(R.id.listView);
		loadingView = rootView.findViewById(R.id.pull_to_refresh_empty);
		emptyText = (TextView) rootView.findViewById(R.id.txt);
	}

	/**
	 * 初始化listview
	 */
	public void setupListView() {
		listView.setMode(PullToRefreshBase.Mode.BOTH);
		listView.setScrollingWhileRefreshingEnabled(true);
		listView.setOnItemClickListener(this);
		listView.setOnRefreshListener(this);
	}

	/**
	 * 初始化页面数据，需子类实现
	 */
	public void initData() {
		
	}
	
	/**
	 * 首次上拉时加载数据，需子类实现
	 */
	protected void loadData(){
		
	}

	@Override
	public View onCreateView(LayoutInflater i, ViewGroup v,
			Bundle savedInstanceState) {
		// Inflated without a parent, so the root's layout params from the XML are not applied.
		return i.inflate(R.layout.frag_pull, null);
	}

	@Override
	protected void setLoadingVisibility(int visibility) {
		// Unlike the base version, this has no null checks, so it must not be called before
		// findViews.
		loadingView.setVisibility(visibility);
	}
	
	@Override
	public void onPullDownToRefresh(PullToRefreshBase refreshView) {
		refreshView.onRefreshComplete();
	}

	@Override
	protected void setEmptyText(String text) {
		emptyText.setText(text);
	}
	
	/**
	 * Example: first pull-up sets firstLoad to false and calls loadData; the second shows the
	 * net_error toast and ends the refresh right away.
	 */
	@Override
	public void onPullUpToRefresh(PullToRefreshBase refreshView) {
		if(firstLoad){
			firstLoad = false;
			loadData();
		}else{
			ToastUtil.showToast(context, R.string.net_error);
			refreshView.onRefreshComplete();
		}
	}

	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
		// Must follow super, which stores getView() in rootView.
		initPage();
	}
	
	@Override
	public void onDestroyView() {
		super.onDestroyView();
	}
	
	@Override
	public void onDetach() {
		super.onDetach();
	}
}
