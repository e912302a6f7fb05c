/*
 * Income-details screen with three tabs, for image-text, phone and red-packet income. Each tab is
 * a fragment in a ViewPager driven by a tab strip. The intent's TAB_NUMBER extra picks the
 * starting tab, and its optional "data" extra reaches every fragment through one shared Bundle.
 * The header's right button opens the withdrawal screen, and the page-change callbacks do nothing.
 */
package com.lanrerex.doctor;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.view.View;

import com.lanrerex.doctor.chat.TabPagerAdapter;
import com.lanrerex.photopick.base.BaseActivity;
import com.lanrerex.photopick.base.BaseFragment;
import com.lanrerex.kkzxysb.consult.ImageTextIncomeFragment;
import com.lanrerex.kkzxysb.consult.PhoneIncomeFragment;
import com.lanrerex.kkzxysb.consult.RedPacketIncomeFragment;
import com.lanrerex.kkzxysb.util.ScreenUtils;
import com.lanrerex.photopick.widgets.PagerSlidingTabStrip;

import java.util.ArrayList;

/**
 * @ClassName: DoctorVersionBillIncomeDetailActivity
 * @Description: 收入明细
 */
public class DoctorVersionBillIncomeDetailActivity extends BaseActivity implements
		ViewPager.OnPageChangeListener {
	private ViewPager pager;
	private ArrayList<BaseFragment> fragments;
	private PagerSlidingTabStrip tabStrip;
	private int tabNumber = 0;
	
	/**
	 * tabStrip must be assigned before setupPager, which ends with tabStrip.setViewPager.
	 */
	private void setupTabs() {
		tabStrip = (PagerSlidingTabStrip) findViewById(R.id.tab_strip);
		tabStrip.setTextSize(ScreenUtils.dp2px(this, 16));
		tabStrip.setIndicatorWidthPercent(1f);
		tabStrip.setOnPageChangeListener(this);
		setupPager();
	}

	private void setupPager() {
		Intent intent = getIntent();
		// Defaults to 0; indices 0, 1 and 2 follow the order in which the fragments are added
		// below.
		tabNumber = intent.getIntExtra("TAB_NUMBER", 0);
		// This one Bundle object is given as the arguments of all three fragments.
		Bundle args =new Bundle();
		if(intent != null && intent.getSerializableExtra("data") != null){
			args.putSerializable("data", intent.getSerializableExtra("data"));
		}
		pager = (ViewPager) findViewById(R.id.tab_body);
		fragments = new ArrayList<BaseFragment>();
		ImageTextIncomeFragment imageTextFragment = new ImageTextIncomeFragment();
		imageTextFragment.setArguments(args);
		fragments.add(imageTextFragment);
		PhoneIncomeFragment phoneIncomeFragment = new PhoneIncomeFragment();
		phoneIncomeFragment.setArguments(args);
		fragments.add(phoneIncomeFragment);
		RedPacketIncomeFragment redPacketIncomeFragment = new RedPacketIncomeFragment();
		redPacketIncomeFragment.setArguments(args);
		fragments .add(redPacketIncomeFragment);
		pager.setAdapter(new TabPagerAdapter(getSupportFragmentManager(), fragments));
		// Called after setAdapter so that there are pages to select; ViewPager clamps an
		// out-of-range value into 0..2.
		pager.setCurrentItem(tabNumber);
		// Bound last, so the strip reads the adapter's pages and the page already selected.
		tabStrip.setViewPager(pager);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.doctor_version_bill_fragment);
		setTitleText("收入明细");
		setButtonVisibility(View.GONE);
		setupTabs();
	}

	@Override
	public void onPageScrollStateChanged(int state) {
		
	}
	
	@Override
	public void onPageSelected(int id) {
		
	}

	@Override
	public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
		
	}
	
	boolean destroyed2 = false;
	@Override
	protected void onDestroy() {
		// Set before the base teardown runs.
		destroyed2 = true;
		super.onDestroy();
	}
	
	/**
	 * Replaces the base header action without calling super, so a tap only opens the withdrawal
	 * screen.
	 */
	@Override
	public void onClickHeadRight(View view) {
		startActivity(new Intent(this, DoctorVersionWithdrawalActivity.class));
	}
}
