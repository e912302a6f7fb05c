/*
 * Base screen for the app's activities: it restores the logged-in doctor's session, drives a
 * shared title bar, a right-hand button and an empty/loading view looked up by fixed ids, and
 * shows a loading dialog after a delay. onCreate fills the session first from the saved instance
 * state and then, only if still missing, from stored preferences, before the activity is pushed
 * onto AppActivityStack. onSaveInstanceState writes the same two keys that onCreate reads back.
 * showLoadingDelayed, hideLoadingDialog and ShowLoadingRunnable share the handler and the pending
 * task, so a hide that comes before the delay ends cancels the dialog before it appears.
 */
package com.lanrerex.photopick.base;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.app.FragmentActivity;
import android.text.TextUtils;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.lanrerex.doctor.R;
import com.lanrerex.kkzxysb.im.ConnectionManager;
import com.lanrerex.kkzxysb.model.LoginParams;
import com.lanrerex.kkzxysb.model.YSJBXX;
import com.lanrerex.kkzxysb.util.AppActivityStack;
import com.lanrerex.kkzxysb.util.PreferenceUtils;
import com.lanrerex.kkzxysb.util.ToastUtil;
import com.lanrerex.photopick.widgets.ConfirmDialog;
import com.lanrerex.photopick.widgets.LoadingDialog;
import com.umeng.analytics.MobclickAgent;

/**
 * 顶部布局需 R.id.titlebar R.id.title R.id.back R.id.btn(非必须)
 */
public class BaseActivity extends FragmentActivity {
	/**
	 * Set to this in onCreate and cleared in onDestroy; the loading dialog and the listener
	 * classes read it.
	 */
	public Activity activity;
	public Handler handler;
	private LoadingDialog loadingDialog = null;
	/**
	 * Pending delayed task; hideLoadingDialog clears it, so the next showLoadingDelayed creates a
	 * fresh one.
	 */
	private Runnable showLoadingTask = null;
	/**
	 * Kept by this class instead of the framework flag and returned by isDestroyed; true from the
	 * start of onDestroy onward.
	 */
	public boolean destroyed;
	
	/**
	 * Restores the session only when nothing is in memory, a "login_name" is stored, and the user
	 * has not logged out explicitly, so a deliberate logout is never undone here.
	 */
	private void checkLogin(){
		if(getDoctorApp().getDoctorInfo() == null && !TextUtils.isEmpty(PreferenceUtils.getValue(activity,"login_name","").toString()) && !getDoctorApp().isLoggedOut()){
			// 恢复已保存的登录数据
			restoreLoginState();
			ConnectionManager.init(getApplicationContext());
		}
	}
	
	/**
	 * Reads the name and decrypted password, plus the doctor info JSON, from preferences;
	 * setDoctorInfo also rebinds the push alias.
	 */
	private void restoreLoginState(){
		LoginParams params = DoctorApp.getInstance().loadLoginParams();
		YSJBXX info = DoctorApp.getInstance().loadDoctorInfo();
		DoctorApp.getInstance().setLoginParams(params);
		DoctorApp.getInstance().setDoctorInfo(info);
	}
	
	private Runnable getShowLoadingTask(){
		if(showLoadingTask == null)
			showLoadingTask = new ShowLoadingRunnable(this);
		return showLoadingTask;
	}
	
	/**
	 * Throws if the layout has no R.id.btn, or if its parent is not a RelativeLayout.
	 */
	public void setButtonMargins(int l,int t,int r,int b){
		Button btn = (Button) findViewById(R.id.btn);
		RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) btn.getLayoutParams();
		params.setMargins(l, t, r, b);
		btn.setLayoutParams(params);
	}
	
	/**
	 * Posts the same lazily created runnable each time; if no hide comes within millis, the dialog
	 * shows.
	 */
	public void showLoadingDelayed(long millis){
		handler.postDelayed(getShowLoadingTask(), millis);
	}
	
	public void setTitleResId(int resId){
		TextView title = (TextView) findViewById(R.id.title);
		if(title != null)
			title.setText(resId);
	}
	
	public void setButtonVisibility(int visibility){
		findViewById(R.id.btn).setVisibility(visibility);
	}
	
	public void setTitleText(String title){
		TextView t = (TextView) findViewById(R.id.title);
		if(t != null)
			t.setText(title);
	}
	
	public void setTitleBarVisibility(int visibility){
		findViewById(R.id.titlebar).setVisibility(visibility);
	}
	
	/**
	 * View.setBackground exists only from API 16, hence the version check and the lint
	 * suppression; older devices keep the default background.
	 */
	@SuppressLint("NewApi")
	public void setButtonText(String title){
		Button btn = (Button) findViewById(R.id.btn);
		btn.setVisibility(View.VISIBLE);
		if(Build.VERSION.SDK_INT >= 16)
			btn.setBackground(null);
		btn.setText(title);
	}
	
	public void setBottomBarVisibility(int visibility){
		findViewById(R.id.bottombar).setVisibility(visibility);
	}
	
	public void setEmptyText(String text){
		View v = findViewById(R.id.pull_to_refresh_empty);
		if(v != null){
			TextView s = (TextView) v.findViewById(R.id.txt);
			s.setText(text);
		}
	}
	
	public void setLoadingVisibility(int visibility){
		View v = findViewById(R.id.pull_to_refresh_empty);
		if(v != null){
			Log.e("BaseActivity", "View.visibility");
			v.setVisibility(visibility);
		}
	}
	
	public void showToast(String msg){
		ToastUtil.showText(this, msg);
	}
	
	/**
	 * Shows the button with a transparent background and the icon to the right of its text.
	 */
	public void setButtonIcon(int drawableid){
		Button btn = (Button) findViewById(R.id.btn);
		btn.setBackgroundColor(getResources().getColor(R.color.transparent));
		btn.setVisibility(View.VISIBLE);
		Drawable ic = getResources().getDrawable(drawableid);
    	// setCompoundDrawables draws nothing without bounds, so they are set to the drawable's
    	// minimum size first.
    	ic.setBounds(0, 0, ic.getMinimumWidth(), ic.getMinimumHeight());
		btn.setCompoundDrawables(null, null,ic , null);
	}
	
	/**
	 * The positive button forces a new IM login; the negative one logs out but keeps the saved
	 * credentials.
	 */
	public void showReloginDialog(String msg){
		new ConfirmDialog(this).setTitle("提示").setMessage(msg).setPositiveButton("重新登陆",new ReloginClickListener(this)).setNegativeButton("退出", new ExitClickListener(this)).show();
	}
	
	public void requestNoTitle(){
		requestWindowFeature(Window.FEATURE_NO_TITLE);
	}
	
	public void onClick(View v){
		
	}
	
	public DoctorApp getDoctorApp(){
		return (DoctorApp) getApplication();
	}
	
	@Override
	public boolean isDestroyed(){
		return destroyed;
	}
	
	public void onClickHeadLeft(View v){
		finish();
	}
	
	public void onClickHeadRight(View v){
		
	}
	
	public LoadingDialog getLoadingDialog(){
		if(loadingDialog == null)
			loadingDialog = new LoadingDialog(activity);
		return loadingDialog;
	}
	
	public void showLoadingDialog(){
		getLoadingDialog().show();
	}
	
	/**
	 * Cancelling the pending task first stops a delayed show from opening the dialog after this
	 * hide.
	 */
	public void hideLoadingDialog(){
		
		if(showLoadingTask != null){
			handler.removeCallbacks(showLoadingTask);
			showLoadingTask = null;
		}
		
		// A dialog is not dismissed once the activity is being destroyed.
		if(loadingDialog != null && !destroyed){
			loadingDialog.dismiss();
		}
	}
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		destroyed = false;
		activity = this;
		handler = new Handler();
		requestNoTitle();
		// The bundle carries the session only if onSaveInstanceState stored it, so the app's
		// in-memory state comes back when the process is recreated.
		if(savedInstanceState != null){
			getDoctorApp().setDoctorInfo((YSJBXX) savedInstanceState.getSerializable("LoginResult"));
			getDoctorApp().setLoginParams((LoginParams) savedInstanceState.getSerializable("LoginParams"));
		}
		// Runs after the bundle restore, so it reads preferences only when the bundle had no
		// doctor info.
		checkLogin();
		
		AppActivityStack.getInstance().push(this);
	}

	@Override
	protected void onDestroy() {
		// Flags destruction before the framework teardown, so hideLoadingDialog stops dismissing
		// from here on.
		activity = null;
		destroyed = true;
		super.onDestroy();
		AppActivityStack.getInstance().removeActivity(this);
		System.gc();
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		if (keyCode == KeyEvent.KEYCODE_HOME && event.getRepeatCount() == 0) {
			return super.onKeyDown(keyCode, event);
		}
		return super.onKeyDown(keyCode, event);
	}

	@Override
	protected void onPause() {
		super.onPause();
		// Pause and resume are reported in pairs to the Umeng analytics SDK for session tracking.
		MobclickAgent.onPause(this);
	}

	@Override
	protected void onResume() {
		super.onResume();
		MobclickAgent.onResume(this);
	}
	
	/**
	 * Null values are skipped, so onCreate reads null for a key that was never written.
	 */
	@Override
	protected void onSaveInstanceState(Bundle outState) {
		super.onSaveInstanceState(outState);
		if(getDoctorApp().getDoctorInfo() != null)
			outState.putSerializable("LoginResult", getDoctorApp().getDoctorInfo());
		if(getDoctorApp().getLoginParams() != null)
			outState.putSerializable("LoginParams", getDoctorApp().getLoginParams());
	}
}
