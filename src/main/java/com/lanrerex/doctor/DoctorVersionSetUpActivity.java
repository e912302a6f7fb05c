/*
 * Manages the phone and text-image consultation switches on the service-settings screen. onCreate
 * sets the layout and registers with EventBus. It reads doctorInfo and the login name from the app
 * and starts the getServiceSetting request with a delayed loading indicator. It then sets both
 * checkboxes from doctorInfo's flags and attaches four click handlers. In initViews and on every
 * resume, a flag of exactly "N" unchecks its box and anything else checks it. A
 * TWPriceSetttingEvent updates the stored count and tip, and RESULT_OK returns for codes 100 and
 * 200 replace dhTimeItem or twTimeItem.
 */
package com.lanrerex.doctor;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.CheckBox;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.lidroid.xutils.ViewUtils;
import com.lanrerex.kkzxysb.api.DoctorApi;
import com.lanrerex.kkzxysb.api.HttpClient;
import com.lanrerex.photopick.base.BaseActivity;
import com.lanrerex.kkzxysb.model.DHServiceTimeItem;
import com.lanrerex.kkzxysb.model.ServiceDataAll;
import com.lanrerex.kkzxysb.model.TWServiceTimeItem;
import com.lanrerex.kkzxysb.model.YSJBXX;
import com.lanrerex.kkzxysb.model.event.TWPriceSetttingEvent;

/***
 * 服务设置页面
 * 
 */
public class DoctorVersionSetUpActivity extends BaseActivity {
	YSJBXX doctorInfo;
	String loginName;

	/* 电话咨询开关 */
	CheckBox serviceCheckBox;
	/* 电话咨询项 */
	TextView dhServiceView;

	/* 图文咨询开关 */
	CheckBox twCheckBox;
	/* 图文咨询项 */
	RelativeLayout twServiceLayout;
	
	private TextView twCountView;

	/**
	 * These fields start non-null and are updated in place or replaced by returned results.
	 */
	ServiceDataAll serviceData = new ServiceDataAll();
	DHServiceTimeItem dhTimeItem = new DHServiceTimeItem();
	TWServiceTimeItem twTimeItem = new TWServiceTimeItem();

	/**
	 * 读取医生信息并请求服务设置数据
	 */
	private void loadServiceSettings() {
		// getDoctorInfo and getLoginParams are both dereferenced, so both must exist when the
		// screen opens.
		doctorInfo = getDoctorApp().getDoctorInfo();
		loginName = getDoctorApp().getLoginParams().getLogin_name();
		showLoadingDelayed(500L);
		// The request is keyed by the doctor's getYSBH value, and SetUpLoadCallback receives this
		// activity.
		HttpClient.get(DoctorApi.getServiceSetting(doctorInfo.getYSBH()),
				new SetUpLoadCallback(this, "ServiceDataAll", ServiceDataAll.class));
	}

	/**
	 * 设置点击事件
	 */
	private void bindListeners() {
		dhServiceView.setOnClickListener(new OpenTelephoneClick(this));
		twServiceLayout.setOnClickListener(new OpenImageClick(this));
		serviceCheckBox.setOnClickListener(new TelephoneSwitchClick(this));
		twCheckBox.setOnClickListener(new ImageSwitchClick(this));
	}

	private void initViews() {
		setTitleText("服务设置");
		setTitleBarVisibility(View.GONE);

		serviceCheckBox = (CheckBox) findViewById(R.id.cb_setup_dh);
		dhServiceView = (TextView) findViewById(R.id.dh_service);
		twServiceLayout = (RelativeLayout) findViewById(R.id.tw_service_layout);
		twCountView = (TextView)findViewById(R.id.tw_count_view);
		// A null or any non-"N" flag leaves the switch checked.
		if ("N".equals(doctorInfo.getSFTGZXFW())) {
			serviceCheckBox.setChecked(false);
		} else {
			serviceCheckBox.setChecked(true);
		}

		twCheckBox = (CheckBox) findViewById(R.id.cb_setup_tw);
		if ("N".equals(doctorInfo.getSFTGTWZXFW())) {
			twCheckBox.setChecked(false);
		} else {
			twCheckBox.setChecked(true);
		}

	}

	final void saveDoctorInfo() {
		// The current doctorInfo object is handed back to the app for saving.
		getDoctorApp().saveDoctorInfo(doctorInfo);
	}

	private final int requestDhCode = 100;
	private final int requestTwCode = 200;

	public void updateCount(int count){
		serviceData.setCount(count);
		// The tip shows only when the text-image flag is not "N" and the count is 0 or below. For
		// example, a flag of "Y" with count 0 shows the tip, and a count of 3 clears it.
		if("N".equals(doctorInfo.getSFTGTWZXFW()) || count > 0){
			twCountView.setText("");
		}else{
			twCountView.setText(R.string.service_tips);
		}
	}
	
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		if(resultCode == Activity.RESULT_OK){
			if(requestCode == requestDhCode){
				// With RESULT_OK, data is dereferenced and its "data" extra is cast to the item
				// type for that request code.
				dhTimeItem = (DHServiceTimeItem) data.getSerializableExtra("data");
			}else if(requestCode == requestTwCode){
				twTimeItem = (TWServiceTimeItem) data.getSerializableExtra("data");
			}
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.fragment_service_settings);
        ViewUtils.inject(this);
        // This registration is paired with the unregister(this) call in onDestroy.
        de.greenrobot.event.EventBus.getDefault().register(this);
		// Order matters. loadServiceSettings loads doctorInfo, which initViews reads, and
		// bindListeners needs the views found there.
		loadServiceSettings();
		initViews();
		bindListeners();
	}
	
	@Override
	protected void onDestroy() {
		de.greenrobot.event.EventBus.getDefault().unregister(this);
		super.onDestroy();
	}
	
	/**
	 * EventBus delivers onEventMainThread on the main thread, so it can update views directly.
	 */
	public void onEventMainThread(TWPriceSetttingEvent event){
		updateCount(event.getCount());
	}
	
	@Override
	protected void onResume() {
		super.onResume();
		// The flags are reapplied on every resume, so after returning from another screen the
		// switches match doctorInfo again.
		if ("N".equals(doctorInfo.getSFTGZXFW())) {
			serviceCheckBox.setChecked(false);
		} else {
			serviceCheckBox.setChecked(true);
		}
		
		if ("N".equals(doctorInfo.getSFTGTWZXFW())) {
			twCheckBox.setChecked(false);
		} else {
			twCheckBox.setChecked(true);
		}
	}
}
