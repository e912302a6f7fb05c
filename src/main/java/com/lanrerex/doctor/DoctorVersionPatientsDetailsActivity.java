/*
 * Shows one patient's header details and four consultation tabs. onCreate injects views.
 * loadPatient then takes the JB_Message from the intent, or an empty one, and fills the name,
 * gender icon, avatar, age and region. registerMessageHandler registers a Handler with the shared
 * ChattingHelper and then builds the tabs. The tabs read patient, so loadPatient must run first.
 * onDestroy clears the Handler from ChattingHelper.
 */
package com.lanrerex.doctor;

import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.lidroid.xutils.BitmapUtils;
import com.lidroid.xutils.ViewUtils;
import com.lidroid.xutils.bitmap.BitmapDisplayConfig;
import com.lidroid.xutils.view.annotation.ContentView;
import com.lidroid.xutils.view.annotation.ViewInject;
import com.lanrerex.doctor.chat.TabPagerAdapter;
import com.lanrerex.photopick.base.BaseActivity;
import com.lanrerex.photopick.base.BaseFragment;
import com.lanrerex.kkzxysb.im.ChattingHelper;
import com.lanrerex.kkzxysb.consult.PatientFreeConsultFragment;
import com.lanrerex.kkzxysb.consult.ImageTextConsultFragment;
import com.lanrerex.kkzxysb.consult.PhoneConsultFragment;
import com.lanrerex.kkzxysb.consult.ReportFragment;
import com.lanrerex.kkzxysb.model.JB_Message;
import com.lanrerex.kkzxysb.util.DateUtil;
import com.lanrerex.kkzxysb.util.ScreenUtils;
import com.lanrerex.photopick.widgets.PagerSlidingTabStrip;
import com.lanrerex.photopick.widgets.RoundImageView;

import java.util.ArrayList;

@ContentView(R.layout.activity_doctor_version_patients_details)
public class DoctorVersionPatientsDetailsActivity extends BaseActivity
		implements ViewPager.OnPageChangeListener {
	@ViewInject(R.id.head)
	private RoundImageView avatarView;
	@ViewInject(R.id.name)
	TextView nameText;
	@ViewInject(R.id.gender)
	private TextView genderText;
	@ViewInject(R.id.age)
	private TextView ageText;
	@ViewInject(R.id.location)
	private TextView locationText;
	@ViewInject(R.id.tabStrip)
	private PagerSlidingTabStrip tabStrip;
	@ViewInject(R.id.consultViewPager)
	private ViewPager viewPager;
	private ArrayList<BaseFragment> fragments;
	JB_Message patient;

	/**
	 * 说明：设置病人详情信息
	 */
	private void showPatientInfo(JB_Message patient) {
		String ageStr = "";
		// A missing birth date or region shows dashes instead of a value, e.g. the age text
		// becomes "--岁".
		if (patient.getCSRQ() == null || patient.getCSRQ().equals("")) {
			ageStr += '-';
			ageStr += '-';
		} else {
			ageStr += DateUtil.getAge(patient.getCSRQ());
		}
		ageText.setText(ageStr + "岁");
		if (patient.getSSDQ() == null || patient.getSSDQ().equals("")) {
			locationText.setText("-- --");
		} else {
			locationText.setText(patient.getSSDQ());
		}
	}

	Handler handler6;

	private void registerMessageHandler() {
		// 接收消息并做处理
		handler6 = new PatientDetailsMessageHandler(this);
		ChattingHelper.getInstance().setMessageHandler(handler6);
		// Reads patient, so it has to run after loadPatient has set it.
		setupTabs();
	}

	private void setupTabs() {
		// 将病人患者号传给四个（图文、电话、免费、报告）的fragment界面
		Bundle bundle = new Bundle();
		// One Bundle is shared by all four fragments. HYBH is always set. The two chat ids are
		// copied only when non-empty, and the patient object only when INTENT_IS_CHAT_TO_KEY is
		// true.
		bundle.putString("BUNDLE_JB_MESSAGE_HYBH", patient.getHYBH());

		if (!TextUtils.isEmpty(getIntent().getStringExtra(
				"INTENT_IS_FREE_CHAT_ZXBH_KEY")))
			bundle.putString(
					"INTENT_IS_FREE_CHAT_ZXBH_KEY",
					getIntent()
							.getStringExtra(
									"INTENT_IS_FREE_CHAT_ZXBH_KEY"));

		if (!TextUtils.isEmpty(getIntent().getStringExtra(
				"INTENT_IS_CHAT_DDBH_KEY")))
			bundle.putString(
					"INTENT_IS_CHAT_DDBH_KEY",
					getIntent()
							.getStringExtra(
									"INTENT_IS_CHAT_DDBH_KEY"));

		if (getIntent().getBooleanExtra(
				"INTENT_IS_CHAT_TO_KEY", false)) {
			bundle.putSerializable("INTENT_JB_MESSAGE_KEY", patient);
		}

		// The tabs are ordered image-text, phone, free, report, and setCurrentItem(0) opens
		// image-text first.
		fragments = new ArrayList<BaseFragment>();
		BaseFragment imageTextConsultFragment = new ImageTextConsultFragment();
		imageTextConsultFragment.setArguments(bundle);
		fragments.add(imageTextConsultFragment);

		BaseFragment phoneConsultFragment = new PhoneConsultFragment();
		phoneConsultFragment.setArguments(bundle);
		fragments.add(phoneConsultFragment);

		BaseFragment freeConsultFragment = new PatientFreeConsultFragment();
		freeConsultFragment.setArguments(bundle);
		fragments.add(freeConsultFragment);

		BaseFragment reportFragment = new ReportFragment();
		reportFragment.setArguments(bundle);
		fragments.add(reportFragment);

		viewPager.setAdapter(new TabPagerAdapter(getSupportFragmentManager(), fragments));
		viewPager.setCurrentItem(0);

		tabStrip = (PagerSlidingTabStrip) findViewById(R.id.tabStrip);
		tabStrip.setTextSize(ScreenUtils.spToPx(this, 16.0F));
		tabStrip.setIndicatorWidthPercent(1f);
		// This activity's page callbacks are empty, so registering it as the strip's listener
		// changes nothing about paging.
		tabStrip.setOnPageChangeListener(this);
		tabStrip.setViewPager(viewPager);
	}

	@Override
	public void onPageSelected(int position) {

	}

	@Override
	public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

	}

	@Override
	public void onPageScrollStateChanged(int state) {

	}

	// 加载头像
	public void loadAvatar(String url) {
		// A null or empty URL loads nothing and leaves the view's own image. Otherwise the default
		// avatar shows while the image loads and if loading fails.
		if (url != null && !url.equals("")) {
			// 设置加载中及加载失败后要显示的图片
			BitmapDisplayConfig config = new BitmapDisplayConfig();
			config.setLoadingDrawable(getResources().getDrawable(R.drawable.default_avatar));
			config.setLoadFailedDrawable(getResources().getDrawable(R.drawable.default_avatar));
			BitmapUtils bitmap = new BitmapUtils(this);
			bitmap.display(avatarView, url, config);
		}
	}

	/**
	 * 说明：接收传过来的患者参数对象并显示
	 */
	public void loadPatient() {
		Intent intent = this.getIntent();
		// Without the extra, an empty JB_Message is used so the getters below still have an object
		// to read.
		if (intent.getSerializableExtra("INTENT_JB_MESSAGE_KEY") != null)
			patient = (JB_Message) intent
					.getSerializableExtra("INTENT_JB_MESSAGE_KEY");
		else
			patient = new JB_Message();

		nameText.setText(patient.getXM());
		genderText.setText(patient.getXB());
		loadAvatar(patient.getZPURL());
		String sex = patient.getXB();
		Drawable drawable;
		// Only the exact strings "男" and "女" pick the male and female icons. Anything else,
		// including null, replaces the gender text and uses the unknown icon.
		if ("男".equals(sex)) {
			drawable = getResources().getDrawable(R.drawable.sex_male);
		} else if ("女".equals(sex)) {
			drawable = getResources().getDrawable(R.drawable.sex_famale);
		} else {
			// 未知
			genderText.setText("未知");
			drawable = getResources().getDrawable(R.drawable.sex_unknow);
		}

		// setCompoundDrawables draws using the drawable's own bounds, so they are set to its
		// minimum size first.
		drawable.setBounds(0, 0, drawable.getMinimumWidth(),
				drawable.getMinimumHeight());
		genderText.setCompoundDrawables(drawable, null, null, null);
		showPatientInfo(patient);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// inject must run before loadPatient, which writes to the injected views.
		ViewUtils.inject(this);
		setTitleText("");
		setTitleBarVisibility(View.GONE);
		// 页面初始显示设置
		loadPatient();
		// 界面状态更新
		registerMessageHandler();
	}

	@Override
	protected void onDestroy() {
		ChattingHelper.getInstance().setMessageHandler(null);
		super.onDestroy();
	}

}
