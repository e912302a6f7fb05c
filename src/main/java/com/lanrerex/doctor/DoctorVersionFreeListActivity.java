/*
 * Hosts three consultation list fragments in a ViewPager under a row of tab titles. Tapping a tab
 * selects its page, selecting a page turns that title blue and the others grey, and scrolling
 * slides an indicator image one tab width per page. Messages passed to handle are forwarded to
 * messageHandler.
 */
package com.lanrerex.doctor;

import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v4.view.ViewPager;
import android.support.v4.view.ViewPager.OnPageChangeListener;
import android.util.DisplayMetrics;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.lanrerex.photopick.base.BaseActivity;
import com.lanrerex.photopick.base.BaseFragment;
import com.lanrerex.doctor.chat.TabPagerAdapter;
import com.lanrerex.kkzxysb.consult.ConsultReplyFragment;
import com.lanrerex.kkzxysb.consult.ConsultSearchFragment;
import com.lanrerex.kkzxysb.consult.FreeConsultFragment;
import com.lanrerex.kkzxysb.callback.MessageHandler;
import com.lanrerex.kkzxysb.util.Logger;

import java.util.ArrayList;

public class DoctorVersionFreeListActivity extends BaseActivity implements
		OnPageChangeListener, MessageHandler {
	TextView tabSubtitleTwo;
	TextView tabSubtitleThree;
	private ImageView indicatorView;
	private LinearLayout.LayoutParams indicatorParams;
	private ArrayList<BaseFragment> fragments;
	private ViewPager viewPager;
	/**
	 * Holds the last position reported by onPageScrolled.
	 */
	private int currentPage = 0;
	private int indicatorOffset = 0;
	private int indicatorMargin = 0;
	private int screenWidth = 0;
	/**
	 * Replaced by the fragment count in initViewPager before it divides the screen width.
	 */
	private int pageCount = 3;
	private int tabWidth;

	private TextView tabTitleOne;
	private TextView tabSubtitleOne;

	private TextView tabTitleTwo;

	private TextView tabTitleThree;


	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.main);
		setTitleText("免费咨询");
		setTitleBarVisibility(View.GONE);
		initViews();
	}
	private void initViews() {
		tabTitleOne = (TextView) findViewById(R.id.text_tab_title_search);
		tabTitleTwo = (TextView) findViewById(R.id.text_tab_title_reply);
		tabTitleThree = (TextView) findViewById(R.id.text_tab_title_free);

		tabSubtitleOne = (TextView) findViewById(R.id.text_tab_subtitle_search);
		tabSubtitleTwo = (TextView) findViewById(R.id.text_tab_subtitle_reply);
		tabSubtitleThree = (TextView) findViewById(R.id.text_tab_subtitle_free);

		initViewPager();
	}
	/**
	 * Fragments are added in the same order as the tabs, so page 0 is ConsultSearchFragment, page
	 * 1 ConsultReplyFragment and page 2 FreeConsultFragment, which matches the indexes used in
	 * onClick and onPageSelected.
	 */
	private void initViewPager() {
		viewPager = (ViewPager) findViewById(R.id.viewpager);

		fragments = new ArrayList<BaseFragment>();

		ConsultSearchFragment searchFragment = new ConsultSearchFragment();
		fragments.add(searchFragment);

		ConsultReplyFragment replyFragment = new ConsultReplyFragment();
		fragments.add(replyFragment);

		FreeConsultFragment freeFragment = new FreeConsultFragment();
		fragments.add(freeFragment);

		pageCount = fragments.size();

		TabPagerAdapter viewPagerAdapter = new TabPagerAdapter(getSupportFragmentManager(),
				fragments);

		viewPager.setAdapter(viewPagerAdapter);
		viewPager.setOnPageChangeListener(this);
		viewPager.setCurrentItem(0);


		DisplayMetrics dm = new DisplayMetrics();
		getWindowManager().getDefaultDisplay().getMetrics(dm);
		screenWidth = dm.widthPixels;

		// Example: a 1080-pixel-wide screen with 3 pages gives 360-pixel tabs.
		tabWidth = screenWidth / pageCount;

		indicatorView = (ImageView) findViewById(R.id.image_indicator);
		// The indicator is as wide as one tab, so the centering offset computed in onPageScrolled
		// comes out to 0.
		indicatorView.getLayoutParams().width = tabWidth;
		indicatorParams = (LinearLayout.LayoutParams) indicatorView
				.getLayoutParams();
		indicatorMargin = indicatorParams.leftMargin;

	}

	public Handler messageHandler = new VisibilityHandler(this);

	@Override
	public void onPageScrollStateChanged(int state) {
	}

	private void resetTabColors() {
		tabTitleOne.setTextColor(Color.parseColor("#666666"));
		tabTitleTwo.setTextColor(Color.parseColor("#666666"));
		tabTitleThree.setTextColor(Color.parseColor("#666666"));
	}

	@Override
	public void onPageSelected(int position) {
		resetTabColors();
		// Colors the tab for the pager's current item rather than the position argument.
		switch (viewPager.getCurrentItem()) {
		case 0:
			tabTitleOne.setTextColor(Color.parseColor("#249DD8"));
			break;
		case 1:
			tabTitleTwo.setTextColor(Color.parseColor("#249DD8"));
			break;
		case 2:
			tabTitleThree.setTextColor(Color.parseColor("#249DD8"));
			break;
		default:
			break;
		}
	}

	@Override
	public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
		// Centers the indicator inside its tab: half of whatever width the tab has beyond the
		// indicator.
		indicatorOffset = (tabWidth - indicatorView.getLayoutParams().width) / 2;
		Logger.log("111", position + "--" + positionOffset + "--" + positionOffsetPixels);

		float density = getResources().getDisplayMetrics().density;
		if (position == 0) {
			// Dividing the scroll pixels by the page count turns a full page swipe into one tab
			// width; for example, 540 px into page 0 on a 1080-px screen gives a 180-px margin.
			// Only positions 0 and 1 update the margin, so at position 2 the last value stays.
			indicatorParams.leftMargin = positionOffsetPixels / pageCount + indicatorOffset;
		} else if (position == 1) {
			indicatorParams.leftMargin = positionOffsetPixels / pageCount + tabWidth
					+ indicatorOffset;
		}
		indicatorView.setLayoutParams(indicatorParams);

		currentPage = position;

	}

	@Override
	public void handle(Message message) {
		// Hands the message to messageHandler, a VisibilityHandler, so it is processed through
		// that handler's queue.
		messageHandler.sendMessage(message);

	}
	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.image_select_tab_search:
			viewPager.setCurrentItem(0);
			break;
		case R.id.image_select_tab_reply:
			viewPager.setCurrentItem(1);
			break;
		case R.id.image_select_tab_free:
			viewPager.setCurrentItem(2);
			break;
		default:
			break;
		}

	}

	boolean destroyed3 = false;

	protected void onDestroy() {
		// Set before super.onDestroy, so it is already true while destruction is under way.
		destroyed3 = true;
		super.onDestroy();
	}
}
