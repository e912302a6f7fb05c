/*
 * Lists report interpretations under three tabs over a ViewPager holding three fragments. initTabs
 * finds the tab labels and counters, then initViewPager builds the fragments, sizes the indicator
 * to one tab width and records its starting margin. While the user swipes, onPageScrolled moves
 * the indicator by changing its left margin. onPageSelected recolours the labels, and a tap on a
 * tab jumps to its page. Messages passed to handle are forwarded to a ReportListHandler, and
 * destroyed records that onDestroy has run.
 */
package com.lanrerex.doctor;

import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v4.view.ViewPager;
import android.util.DisplayMetrics;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.lanrerex.doctor.chat.TabPagerAdapter;
import com.lanrerex.photopick.base.BaseActivity;
import com.lanrerex.photopick.base.BaseFragment;
import com.lanrerex.kkzxysb.callback.MessageHandler;
import com.lanrerex.kkzxysb.consult.ReportConsultFragment;
import com.lanrerex.kkzxysb.consult.ReportListFragment;
import com.lanrerex.kkzxysb.consult.ReportReplyFragment;
import com.lanrerex.kkzxysb.util.Logger;

import java.util.ArrayList;

/***
 * 报告解读列表页面
 * 
 **/
public class DoctorVersionReportListActivity extends BaseActivity implements
	android.support.v4.view.ViewPager.OnPageChangeListener, MessageHandler {
	private TextView tabTextOne;
	private TextView tabTextTwo;
	private TextView tabTextThree;
	private TextView tabCountOne;
	TextView tabCountTwo;
	TextView tabCountThree;

	private ImageView indicator;
	private ViewPager viewPager;
	private ArrayList<BaseFragment> fragments;
	private int currentPosition = 0;
	private int indicatorOffset = 0;// 指示位置的偏移量
	private LinearLayout.LayoutParams indicatorParams;
	private int baseMargin = 0;

	private int screenWidth = 0;
	private int itemWidth;
	private int pageCount = 3;

	/**
	 * The handler is created while the activity is constructed, so it posts to that thread's
	 * looper.
	 */
	public Handler handler = new ReportListHandler(this);
	boolean destroyed = false;

	/**
	 * 初始化标签控件
	 */
	private void initTabs() {
		tabTextOne = (TextView) findViewById(R.id.tv_tab_one);
		tabTextTwo = (TextView) findViewById(R.id.tv_tab_two);
		tabTextThree = (TextView) findViewById(R.id.tv_tab_three);
		tabCountOne = (TextView) findViewById(R.id.tv_count_one);
		tabCountTwo = (TextView) findViewById(R.id.tv_count_two);
		tabCountThree = (TextView) findViewById(R.id.tv_count_three);
		initViewPager();
	}

	/**
	 * 初始化ViewPager和指示条
	 */
	private void initViewPager() {
		viewPager = (ViewPager) findViewById(R.id.viewPager);
		fragments = new ArrayList<BaseFragment>();
		ReportListFragment f1 = new ReportListFragment();
		fragments.add(f1);
		ReportReplyFragment f2 = new ReportReplyFragment();
		fragments.add(f2);
		ReportConsultFragment f3 = new ReportConsultFragment();
		fragments.add(f3);

		// pageCount follows the fragment list, so every division by it here divides by 3.
		pageCount = fragments.size();
		viewPager.setAdapter(new TabPagerAdapter(getSupportFragmentManager(), fragments));
		viewPager.setOnPageChangeListener(this);
		viewPager.setCurrentItem(0);

		DisplayMetrics displayMetrics = new DisplayMetrics();
		getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);
		screenWidth = displayMetrics.widthPixels;
		// For example, a 1080 px screen gives 360 px per tab, and integer division drops any
		// remainder.
		itemWidth = screenWidth / pageCount;
		indicator = (ImageView) findViewById(R.id.indicator);
		indicator.getLayoutParams().width = itemWidth;
		indicatorParams = (LinearLayout.LayoutParams) indicator
				.getLayoutParams();
		baseMargin = indicatorParams.leftMargin;
	}

	private void resetTabColors() {
		tabTextOne.setTextColor(Color.parseColor("#666666"));
		tabTextTwo.setTextColor(Color.parseColor("#666666"));
		tabTextThree.setTextColor(Color.parseColor("#666666"));

	}

	@Override
	public void onPageScrollStateChanged(int state) {

	}

	@Override
	public void onPageScrolled(int position, float positionOffset,
			int positionOffsetPixels) {
		// The indicator width was set to itemWidth, so this centring offset is 0 unless that width
		// changes later.
		indicatorOffset = (itemWidth - indicator.getLayoutParams().width) / 2;
		Logger.d("111",
				position + "--" + positionOffset + "--" + positionOffsetPixels);
		float scale = this.getResources().getDisplayMetrics().density;
		// positionOffsetPixels runs across a full page, and dividing by pageCount scales it to one
		// tab. On a 1080 px screen halfway from page 0 (540 px), the margin is 180. Halfway from
		// page 1, it is 360 + 180 = 540. Position 2 is the last page and leaves the margin
		// unchanged.
		if (position == 0) {
			indicatorParams.leftMargin = positionOffsetPixels / pageCount
					+ indicatorOffset;
		} else if (position == 1) {
			indicatorParams.leftMargin = positionOffsetPixels / pageCount
					+ itemWidth + indicatorOffset;
		}
		indicator.setLayoutParams(indicatorParams);
		currentPosition = position;
	}

	@Override
	public void onPageSelected(int position) {
		resetTabColors();
		// All labels are first reset to grey, so only the current page's label ends up blue. The
		// current item is read from the pager, not from position.
		switch (viewPager.getCurrentItem()) {
		case 0:
			tabTextOne.setTextColor(Color.parseColor("#249DD8"));
			break;
		case 1:
			tabTextTwo.setTextColor(Color.parseColor("#249DD8"));
			break;
		case 2:
			tabTextThree.setTextColor(Color.parseColor("#249DD8"));
			break;

		}
	}

	@Override
	public void handle(Message msg) {
		// The message is handed to handler, so it is processed on the handler's looper rather than
		// the caller's thread.
		handler.sendMessage(msg);
	}

	@Override
	public void onClick(View view) {
		switch (view.getId()) {
		// Each tab maps to the page of the same index, and the highlight follows through onPageSelected(int).
		case R.id.rl_tab1:
			viewPager.setCurrentItem(0);
			break;
		case R.id.rl_tab2:
			viewPager.setCurrentItem(1);
			break;
		case R.id.rl_tab3:
			viewPager.setCurrentItem(2);
			break;

		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_report_list);
		setTitleText("报告解读");
		setTitleBarVisibility(View.GONE);
		initTabs();
	}

	@Override
	protected void onDestroy() {
		// The flag is set before super.onDestroy, so it already reads true during teardown.
		destroyed = true;
		super.onDestroy();
	}

}
