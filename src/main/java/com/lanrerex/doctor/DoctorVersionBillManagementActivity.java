/*
 * Shows a three-page tabbed screen made of account, income and spending fragments, and opens the
 * withdrawal screen from the title-bar button. onCreate inflates the layout, registers with
 * EventBus, then calls setupTabs, which configures the tab strip and hands off to setupPager to
 * build the pages and link the strip to the pager. The balance sent to the withdrawal screen is
 * whatever the latest EventBalanceMoney event delivered through onEvent. Until an event arrives it
 * stays at the field default of 0.0.
 */
package com.lanrerex.doctor;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.support.v4.view.ViewPager.OnPageChangeListener;
import android.view.View;

import com.lanrerex.doctor.chat.TabPagerAdapter;
import com.lanrerex.photopick.base.BaseActivity;
import com.lanrerex.photopick.base.BaseFragment;
import com.lanrerex.kkzxysb.consult.AccountFragment;
import com.lanrerex.kkzxysb.consult.BillIncomeFragment;
import com.lanrerex.kkzxysb.consult.BillSpendingFragment;
import com.lanrerex.kkzxysb.model.event.EventBalanceMoney;
import com.lanrerex.kkzxysb.util.ScreenUtils;
import com.lanrerex.photopick.widgets.PagerSlidingTabStrip;

import java.util.ArrayList;

public class DoctorVersionBillManagementActivity extends BaseActivity implements OnPageChangeListener {

	boolean isDestroyed = false;

	private PagerSlidingTabStrip tabStrip;
	private ViewPager viewPager;
	private ArrayList<BaseFragment> fragments;
	/**
	 * Written only by onEvent and read only by onClickHeadRight. If the button is pressed before
	 * any EventBalanceMoney arrives, 0.0 is sent.
	 */
	private double balanceMoney;

	private void setupTabs() {
		tabStrip = (PagerSlidingTabStrip) findViewById(R.id.tabs);
		tabStrip.setTextSize(ScreenUtils.toPx(this, 16f));
		tabStrip.setIndicatorWidthPercent(1f);
		tabStrip.setOnPageChangeListener(this);

		// Runs after tabStrip is assigned, because setViewPager at the end of setupPager
		// uses it.
		setupPager();
	}

	private void setupPager() {
		viewPager = (ViewPager) findViewById(R.id.viewPager);

		fragments = new ArrayList<BaseFragment>();

		// Insertion order fixes the tab indices: 0 account, 1 income, 2 spending.
		// setCurrentItem(0) therefore opens on the account page.
		fragments.add(new AccountFragment());
		fragments.add(new BillIncomeFragment());
		fragments.add(new BillSpendingFragment());

		viewPager.setAdapter(new TabPagerAdapter(getSupportFragmentManager(), fragments));
		viewPager.setCurrentItem(0);
		tabStrip.setViewPager(viewPager);
	}

	@Override
	public void onPageScrolled(int position, float offset, int offsetPixels) {
		
	}

	@Override
	public void onPageSelected(int value) {
		
	}

	@Override
	public void onPageScrollStateChanged(int value) {
		
	}

	@Override
	public void onClickHeadRight(View v) {
		Intent it = new Intent(this, DoctorVersionWithdrawalActivity.class);
		// Put as a double extra, so the withdrawal screen must read key "data" with
		// getDoubleExtra.
		it.putExtra("data", balanceMoney);
		startActivity(it);
	}
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_bill_manage);
		// Matched by the unregister(this) call in onDestroy. Keep the two calls paired.
		de.greenrobot.event.EventBus.getDefault().register(this);
		setTitleText("账单管理");
		setTitleBarVisibility(View.GONE);
		setButtonText(" 提现");
		setButtonMargins(0, 0, 10, 0);
	    // Must follow setContentView, because setupTabs looks up R.id.tabs and R.id.viewPager in
	    // that layout.
	    setupTabs();
	   
	}

	@Override
	protected void onDestroy() {
		isDestroyed = true;
		de.greenrobot.event.EventBus.getDefault().unregister(this);
		super.onDestroy();
	}
	
	/**
	 * EventBus calls this only while the activity is registered, which is from onCreate until
	 * onDestroy. Under that library's onEvent naming it runs on whichever thread posted the event.
	 */
	public void onEvent(EventBalanceMoney event){
		this.balanceMoney = event.getBalanceMoney();
	}

	
}
