/*
 * Splash screen started first. onCreate registers a receiver for a custom push broadcast, sends a
 * home-screen shortcut request once per install, starts a background thread, shows a one-image
 * banner and posts launchRunnable at once. openNextScreen navigates only on its second and later
 * calls, because launchCount starts at 0. It then opens the login screen when no doctor info is
 * held, or the index screen otherwise, and asks the activity stack to finish the other activities.
 * onPause and onResume keep the static isResumed flag and JPush in step with the lifecycle.
 */
package com.lanrerex.doctor;

import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.os.Handler;
import android.os.Parcelable;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.LinearLayout;

import cn.jpush.android.api.JPushInterface;

import com.lanrerex.photopick.base.BaseActivity;
import com.lanrerex.photopick.base.DoctorApp;
import com.lanrerex.photopick.base.EventListener;
import com.lanrerex.kkzxysb.util.AppActivityStack;
import com.lanrerex.kkzxysb.util.Logger;
import com.lanrerex.kkzxysb.util.PreferenceUtils;
import com.lanrerex.photopick.widgets.ImageBanner;
import com.umeng.analytics.AnalyticsConfig;

public class DoctorInitActivity extends BaseActivity {
	private PushMessageReceiver pushReceiver;
	/**
	 * Counts calls to openNextScreen; the first call only raises it from 0 to 1.
	 */
	int launchCount = 0;
	Handler handler2 = new Handler();
	Runnable launchRunnable = new DoctorInitRunnable(this);
	/**
	 * Removed from handler2 in onDestroy, so a pending post of it does not run on a destroyed
	 * activity.
	 */
	Runnable timeoutRunnable = new AutoLoginRunnable(this);
	/** Posted once the update check is over: logs in again with the saved login, then goes on. */
	Runnable restartRunnable = new LoginPresenter(this);
	Context context = this;

	/**
	 * Static, so it can be read without an instance; onResume sets it true and onPause sets it
	 * false.
	 */
	public static boolean isResumed = false;
	
	private void onReceiveMessage(String msg) {
	}
	
	private EventListener pageCallback = new DoctorInitCallback(this);

	final void openNextScreen() {
		// Example: the first call sees 0, opens nothing and sets launchCount to 1; the next call
		// sees 1 and navigates.
		if(launchCount > 0){
			// With no doctor info held the login screen opens; otherwise the index screen opens.
			if (DoctorApp.getInstance().getDoctorInfo() == null ) {
				startActivity(new Intent(this, DoctorVersionLoginActvity.class));
				AppActivityStack.getInstance().finishOthers(DoctorVersionLoginActvity.class.getSimpleName());
			} else{
				startActivity(new Intent(this, DoctorVersionIndexActivity.class));
				AppActivityStack.getInstance().finishOthers(DoctorVersionIndexActivity.class.getSimpleName());
			}
		}
		launchCount++;
	}
	
	private void doNothing(){
	}


	
	private void startBackgroundTask(){
			new Thread(new DatabaseInitRunnable(this)).start();
	}
	

	/**
	 * 创建桌面快捷方式的intent
	 * 
	 * @param ctx
	 *            上下文
	 * @return 生成的intent
	 */
	public Intent createShortcutIntent(Context ctx) {
		Intent shortcutIntent = new Intent();
		// 点击快捷图标后的跳转页
		shortcutIntent.setClass(ctx, ctx.getClass());
		shortcutIntent.setAction(Intent.ACTION_MAIN);
		shortcutIntent.addCategory(Intent.CATEGORY_LAUNCHER);

		// 广播数据
		Intent intent = new Intent(
				"com.android.launcher.action.INSTALL_SHORTCUT");
		// 不允许重复创建
		intent.putExtra("duplicate", false);
		// 快捷名称
		intent.putExtra(Intent.EXTRA_SHORTCUT_NAME, ctx.getString(R.string.app_name));
		// 快捷图片
		Parcelable icon = Intent.ShortcutIconResource.fromContext(ctx,
				R.drawable.icon);
		intent.putExtra(Intent.EXTRA_SHORTCUT_ICON_RESOURCE, icon);
		// 快捷对应intent
		intent.putExtra(Intent.EXTRA_SHORTCUT_INTENT, shortcutIntent);

		return intent;
	}
	
	/**
	 * Prefixes the message with the simple class name, e.g. "DoctorInitActivity:started".
	 */
	void logWithClassName(String msg) {
		Logger.log(getClass().getSimpleName() + ":" + msg);
	}
	
	public void registerPushReceiver() {
		// 注册我自己定义的广播来接收推送消息
		pushReceiver = new PushMessageReceiver(this);
		IntentFilter filter = new IntentFilter();
		// The highest priority lets this receiver get an ordered broadcast before receivers with
		// lower priority.
		filter.setPriority(IntentFilter.SYSTEM_HIGH_PRIORITY);
		filter.addAction("com.example.jpushdemo.MESSAGE_RECEIVED_ACTION");
		registerReceiver(pushReceiver, filter);

	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.doctor_chat_activity);
		registerPushReceiver();
		Logger.init(this);
		
		AnalyticsConfig.enableEncrypt(true);//启用数据加密
		doNothing();
		
		//创建桌面快捷方式
		if(PreferenceUtils.getPrefs(this).getBoolean("APP_SHORT_CUT", true)){
			sendBroadcast(createShortcutIntent(this));
			PreferenceUtils.putValue(this, "APP_SHORT_CUT", false);
		}
		
		startBackgroundTask();
		ImageBanner banner = new ImageBanner(this, (ViewPager)findViewById(R.id.view_pager), (LinearLayout) findViewById(R.id.point_container));
		banner.setImageResIds(new int[] { R.drawable.bg_splash});
		banner.setupBanner();
		findViewById(R.id.real_wrapper).setVisibility(View.VISIBLE);
		findViewById(R.id.wrapper).setVisibility(View.GONE);
		// Even with zero delay, launchRunnable is queued on the handler's looper and runs only
		// after onCreate returns.
		handler2.postDelayed(launchRunnable, 0);
	}
	
	

	@Override
	protected void onDestroy() {
		// Pairs with registerPushReceiver, which onCreate always calls; unregistering a receiver
		// that was never registered would throw.
		unregisterReceiver(pushReceiver);// 注销广播
		handler2.removeCallbacks(timeoutRunnable);
		super.onDestroy();
	}
	
	@Override
	protected void onPause() {
		isResumed = false;
		JPushInterface.onPause(this);
		super.onPause();
	}
	
	@Override
	protected void onResume() {
		isResumed = true;
		JPushInterface.onResume(this);
		super.onResume();
	}
}
