package com.lanrerex.doctor;

import android.os.Bundle;
import android.view.View;

import com.lidroid.xutils.ViewUtils;
import com.lidroid.xutils.view.annotation.ContentView;
import com.lidroid.xutils.view.annotation.event.OnClick;
import com.lanrerex.photopick.base.BaseActivity;

@ContentView(R.layout.activity_cache)
public class DoctorVersionCacheManagerActivity extends BaseActivity {
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Applies the @ContentView layout and binds the @OnClick handlers below. Without it the
		// screen has no layout and the buttons do nothing.
		ViewUtils.inject(this);
		
		checkLogin();
		restoreLoginState();
	}

	private void checkLogin() {
		setTitleText("缓存管理");
		setTitleBarVisibility(View.GONE);
	}

	private void restoreLoginState() {

	}
	
	@OnClick(R.id.btn_clean_all)
	public void cleanAll(View view){
		
	}
	
	@OnClick(R.id.btn_clean_chat)
	public void cleanChat(View view){
		
	}
	
	@OnClick(R.id.btn_clean_image)
	public void cleanImages(View view){
		
	}
	
}
