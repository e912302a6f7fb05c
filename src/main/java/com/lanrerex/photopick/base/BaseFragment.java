/*
 * Base fragment that holds the host context, a handler and its root view, and shows or hides a
 * loading dialog after a delay, as BaseActivity does. onAttach sets up the context and handler,
 * onActivityCreated caches the root view, and onDetach clears all of them and flags the fragment
 * as detached. The empty/loading view helpers check for a missing root and do nothing then. The
 * detached flag keeps toasts and dialog dismissals from running once the fragment has left its
 * activity.
 */
package com.lanrerex.photopick.base;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.app.Fragment;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.lanrerex.doctor.R;
import com.lanrerex.kkzxysb.util.ToastUtil;
import com.lanrerex.photopick.widgets.LoadingDialog;

public class BaseFragment extends Fragment {

	protected View rootView;
	protected String title = "标题";
	/**
	 * Not read here; subclasses set and use it.
	 */
	protected boolean loaded = false;
	protected Context context;
	protected Handler handler;
	public boolean detached;
	
	private LoadingDialog loadingDialog = null;
	private Runnable showLoadingTask = null;

	/**
	 * Created lazily and shared by showLoadingDelayed and hideLoadingDialog so a pending show can
	 * be cancelled.
	 */
	private Runnable getShowLoadingTask(){
		if(showLoadingTask == null)
			showLoadingTask = new ShowFragmentLoadingRunnable(this);
		return showLoadingTask;
	}
	
	public void showNetErrorToast(){
		if(!detached){
			ToastUtil.showToast(getActivity(), R.string.net_error);
		}
	}
	
	@Override
	public View onCreateView(LayoutInflater i, ViewGroup v,
			Bundle savedInstanceState) {
		return super.onCreateView(i, v, savedInstanceState);
	}
	
	/**
	 * Uses context, which is set only between onAttach and onDetach.
	 */
	public LoadingDialog getLoadingDialog(){
		if(loadingDialog == null)
			loadingDialog = new LoadingDialog(context);
		return loadingDialog;
	}
	
	/**
	 * The pending show is removed before dismissing, so a hide that comes inside the delay means
	 * the dialog never appears.
	 */
	public void hideLoadingDialog(){
		
		if(showLoadingTask != null){
			handler.removeCallbacks(showLoadingTask);
			showLoadingTask = null;
		}
		
		if(loadingDialog != null && !detached){
			loadingDialog.dismiss();
		}
	}
	
	/**
	 * Makes the empty view visible before setting its text; R.id.txt is looked up from the root,
	 * not from the empty view.
	 */
	protected void setEmptyText(String text){
		if(rootView != null){
			View v = rootView.findViewById(R.id.pull_to_refresh_empty);
			if(v != null){
				v.setVisibility(View.VISIBLE);
				TextView s = (TextView) rootView.findViewById(R.id.txt);
				s.setText(text);
			}
		}
	}
	
	protected void setLoadingVisibility(int visibility){
		if(rootView != null){
			View v = rootView.findViewById(R.id.pull_to_refresh_empty);
			if(v != null){
				Log.e("BaseActivity", "View.visibility");
				v.setVisibility(visibility);
			}
		}
	}
	
	/**
	 * The handler exists only after onAttach, so this must not be called before attachment.
	 */
	public void showLoadingDelayed(long millis){
		handler.postDelayed(getShowLoadingTask(), millis);
	}
	
	public String getTitle() {
		return title;
	}

	@Override
	public void onAttach(Activity activity) {
		super.onAttach(activity);
		context = activity;
		handler = new Handler();
		detached = false;
	}
	
	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
		// getView returns what onCreateView inflated; before this point rootView is null and the
		// view helpers do nothing.
		rootView = getView();
	}

	@Override
	public void onDestroyView() {
		super.onDestroyView();
	}
	
	@Override
	public void onDetach() {
		// Flagged first so any late hideLoadingDialog or showNetErrorToast call skips its UI work.
		detached = true;
		context = null;
		rootView = null;
		loadingDialog = null;
		showLoadingTask = null;
		super.onDetach();
		System.gc();
	}
	
}
