/*
 * Shows consulting records on three tabs (image-text, phone and free) and opens the withdrawal
 * screen from the title button. setupTabs configures the tab strip, then setupPager builds the
 * three fragments and selects the tab named by the TAB_NUMBER extra. All three fragments receive
 * one shared argument Bundle, which carries the optional INTENT_IS_FREE_CHAT_ZXBH_KEY extra. The
 * activity registers with EventBus in onCreate and unregisters in onDestroy. onClick gives a
 * second way to switch pages by index.
 */
package com.lanrerex.doctor;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.support.v4.view.ViewPager.OnPageChangeListener;
import android.text.TextUtils;
import android.view.View;

import com.lanrerex.doctor.chat.TabPagerAdapter;
import com.lanrerex.photopick.base.BaseActivity;
import com.lanrerex.photopick.base.BaseFragment;
import com.lanrerex.kkzxysb.consult.FreeConsultRecordsFragment;
import com.lanrerex.kkzxysb.consult.ImageTextConsultRecordsFragment;
import com.lanrerex.kkzxysb.consult.PhoneConsultRecordsFragment;
import com.lanrerex.kkzxysb.model.IMSession;
import com.lanrerex.kkzxysb.util.ScreenUtils;
import com.lanrerex.photopick.widgets.PagerSlidingTabStrip;

import java.util.ArrayList;

/**
 * 医生版咨询记录
 */
public class DoctorVersionConsultingRecordsActivity extends BaseActivity implements OnPageChangeListener {

	boolean isDestroyed = false;

	private PagerSlidingTabStrip tabStrip;
	private ViewPager viewPager;
	private ArrayList<BaseFragment> fragments;

	private void setupTabs() {
		tabStrip = (PagerSlidingTabStrip) findViewById(R.id.tabs);
		tabStrip.setTextSize(ScreenUtils.toPx(this, 16f));
		tabStrip.setIndicatorWidthPercent(1f);
		tabStrip.setOnPageChangeListener(this);

		setupPager();
	}

	private void setupPager() {
		// One Bundle instance goes to all three fragments. The key is copied only when the extra
		// is non-empty, so a missing or "" value leaves it absent for every fragment.
		Bundle bundle = new Bundle();
		if (!TextUtils.isEmpty(getIntent().getStringExtra("INTENT_IS_FREE_CHAT_ZXBH_KEY"))) {
			bundle.putString("INTENT_IS_FREE_CHAT_ZXBH_KEY", getIntent().getStringExtra("INTENT_IS_FREE_CHAT_ZXBH_KEY"));
			
		}
		viewPager = (ViewPager) findViewById(R.id.viewPager);

		fragments = new ArrayList<BaseFragment>();
		BaseFragment f1 = new ImageTextConsultRecordsFragment();
		f1.setArguments(bundle);
		fragments.add(f1);
		
		BaseFragment f2 = new PhoneConsultRecordsFragment();
		f2.setArguments(bundle);
		fragments.add(f2);
		
		BaseFragment f3 = new FreeConsultRecordsFragment();
		f3.setArguments(bundle);
		fragments.add(f3);
		
		viewPager.setAdapter(new TabPagerAdapter(getSupportFragmentManager(), fragments));
		
		// The index refers to the fragment list above. For example, TAB_NUMBER 2 opens the
		// free-consult page, and without the extra page 0 is shown.
		viewPager.setCurrentItem(getIntent().getIntExtra("TAB_NUMBER", 0));
		tabStrip.setViewPager(viewPager);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_consulting_records);
		// Matched by the unregister(this) call in onDestroy. Keep the two calls paired.
		de.greenrobot.event.EventBus.getDefault().register(this);
		setTitleText("咨询记录");
		setTitleBarVisibility(View.GONE);
	    setupTabs();
	}

	@Override
	protected void onDestroy() {
		isDestroyed = true;
		de.greenrobot.event.EventBus.getDefault().unregister(this);
		super.onDestroy();
	}

	@Override
	public void onClickHeadRight(View v) {
		// No balance extra is attached here, unlike the bill management screen's launch of the
		// same activity.
		startActivity(new Intent(this, DoctorVersionWithdrawalActivity.class));
	}

	/**
	 * Gives register(this) in onCreate a subscriber method to find. Under EventBus naming,
	 * IMSession events posted anywhere are delivered here on the main thread.
	 */
	public void onEventMainThread(IMSession iMSession) {
		
	}

	@Override
	public void onPageSelected(int value) {
		
	}

	@Override
	public void onPageScrolled(int position, float offset, int offsetPixels) {
		
	}

	@Override
	public void onPageScrollStateChanged(int value) {
		
	}

	@Override
	public void onClick(View view){
		// Maps the three title views to pager indices 0 to 2, in the same order the fragments were
		// added. Any other view id is ignored.
		switch (view.getId()) {
		case R.id.old_first_title:
			viewPager.setCurrentItem(0);
			break;
		case R.id.old_second_title:
			viewPager.setCurrentItem(1);
			break;
		case R.id.old_third_title:
			viewPager.setCurrentItem(2);
			break;
		
		default:
			break;
		}
	}
}
