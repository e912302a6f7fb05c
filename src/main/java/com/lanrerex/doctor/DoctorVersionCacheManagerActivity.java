/*
 * Clears cached data from three buttons: the logged-in doctor's stored chat history, the xUtils
 * bitmap cache, or both. Each button ends with a toast. ViewUtils.inject in onCreate applies the
 * @ContentView layout and binds the @OnClick methods, so it has to run before the title setup
 * touches the views.
 */
package com.lanrerex.doctor;

import android.os.Bundle;
import android.view.View;

import com.lidroid.xutils.BitmapUtils;
import com.lidroid.xutils.ViewUtils;
import com.lidroid.xutils.exception.DbException;
import com.lidroid.xutils.view.annotation.ContentView;
import com.lidroid.xutils.view.annotation.event.OnClick;
import com.lanrerex.kkzxysb.api.ImDao;
import com.lanrerex.kkzxysb.util.ToastUtil;
import com.lanrerex.photopick.base.BaseActivity;
import com.lanrerex.photopick.base.DoctorApp;

@ContentView(R.layout.activity_cache)
public class DoctorVersionCacheManagerActivity extends BaseActivity {
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		ViewUtils.inject(this);
		
		initTitleBar();
		doNothing();
	}

	private void initTitleBar() {
		setTitleText("缓存管理");
		setTitleBarVisibility(View.GONE);
	}

	private void doNothing() {

	}
	
	@OnClick(R.id.btn_clean_all)
	public void cleanAll(View view){
		deleteChat();
		// A fresh BitmapUtils is created for each clear, using this activity as its context.
		new BitmapUtils(this).clearCache();
		ToastUtil.showText(this, "缓存已全部清除");
	}
	
	@OnClick(R.id.btn_clean_chat)
	public void cleanChat(View view){
		deleteChat();
		ToastUtil.showText(this, "聊天记录已清除");
	}
	
	@OnClick(R.id.btn_clean_image)
	public void cleanImages(View view){
		new BitmapUtils(this).clearCache();
		ToastUtil.showText(this, "图片缓存已清除");
	}

	/** The logged-in doctor's stored IM messages and sessions. */
	private void deleteChat() {
		try {
			// Deletes by the current doctor's YSBH. A DbException is only printed, so the calling
			// button still shows its success toast.
			ImDao.getInstance().deleteAll(DoctorApp.getInstance().getDoctorInfo().getYSBH());
		} catch (DbException e) {
			e.printStackTrace();
		}
	}
	
}
