/*
 * Settings menu. Each row is bound through xUtils annotations, and tapping it opens the matching
 * screen, runs an update check, or logs out. The layout comes from @ContentView and is applied by
 * ViewUtils.inject, so onCreate makes no setContentView call and injects before initTitleBar
 * touches the title bar.
 */
package com.lanrerex.doctor;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.lidroid.xutils.ViewUtils;
import com.lidroid.xutils.view.annotation.ContentView;
import com.lidroid.xutils.view.annotation.event.OnClick;
import com.lanrerex.photopick.base.BaseActivity;
import com.lanrerex.photopick.base.DoctorApp;
import com.lanrerex.kkzxysb.util.AppUpdateChecker;

/**
 * @ClassName: DoctorVersionBasicSetupActivity
 * @Description: 设置
 */
@ContentView(R.layout.doctor_version_basic_setup_activity)
public class DoctorVersionBasicSetupActivity extends BaseActivity {
	private void initTitleBar() {
		setTitleText("设置");
		setButtonVisibility(View.GONE);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		ViewUtils.inject(this);
		
		initTitleBar();
	}
	
	@OnClick(R.id.account_security)
	public void toAccountSecurityActivity(View v){
		startActivity(new Intent(this, DoctorVersionAccountSecurityActivity.class));
	}
	
	@OnClick(R.id.notification_manager)
	public void toAccountActivity(View v){
		startActivity(new Intent(this, DoctorVersionNotificationActivity.class));
	}
	
	@OnClick(R.id.cache_manager)
	public void toCacheManagerActivity(View v){
		startActivity(new Intent(this, DoctorVersionCacheManagerActivity.class));
	}
	
	@OnClick(R.id.check_update)
	public void checkUpdate(View v){
		// A new checker is built on each tap, with activity as the context and null as the second
		// argument.
		AppUpdateChecker appUpdateChecker = new AppUpdateChecker(activity, null);
		appUpdateChecker.checkUpdate();
	}
	
	@OnClick(R.id.about)
	public void toAboutActivity(View v){
		startActivity(new Intent(this, DoctorVersionAboutActivity.class));
	}
	
	@OnClick(R.id.exit_login)
	public void exitLogin(View v){
		// Passes activity and true; what logout does with them lies in DoctorApp.
		DoctorApp.logout(activity, true);
	}
}
