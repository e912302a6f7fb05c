/*
 * Lets the doctor switch phone consultation on or off and opens the screens for its price and its
 * service times. The DHServiceTimeItem from the "data" extra is shown as a price line and a
 * schedule label, handed to the price and time-list screens, and replaced by what they return with
 * RESULT_OK. A returned price is then sent to the server by submitPrice, and both kinds of
 * returned item are also set as this activity's own result. The on/off checkbox follows
 * doctorInfo.getSFTGZXFW() at creation and on each resume.
 */
package com.lanrerex.doctor;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import com.lidroid.xutils.ViewUtils;
import com.lidroid.xutils.view.annotation.ContentView;
import com.lidroid.xutils.view.annotation.ViewInject;
import com.lidroid.xutils.view.annotation.event.OnClick;
import com.lanrerex.kkzxysb.api.DoctorApi;
import com.lanrerex.kkzxysb.api.HttpClient;
import com.lanrerex.photopick.base.BaseActivity;
import com.lanrerex.kkzxysb.common.ApiUrls;
import com.lanrerex.kkzxysb.enums.YN;
import com.lanrerex.kkzxysb.model.DHServiceTimeItem;
import com.lanrerex.kkzxysb.model.YSJBXX;
import com.lanrerex.kkzxysb.util.ListUtils;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 医生端设定提供电话服务界面
 */
@ContentView(R.layout.activity_doctor_telephone_counseling2)
public class DoctorVersionTelephoneCounselingActivity extends BaseActivity {

	/**
	 * Both request codes are compile-time constants, which lets onActivityResult use them as case
	 * labels.
	 */
	private final int priceRequestCode = 3;
	private final int timeRequestCode = 2;
	YSJBXX doctorInfo;

	@ViewInject(R.id.checkBox1)
	CheckBox stateCheckBox; // 服务状态按钮（在线，离线）
	@ViewInject(R.id.price)
	TextView priceText; // 展示价格
	@ViewInject(R.id.timeStatus)
	private TextView timeStatusText; // 展示服务安排时间类型（按天安排，按周安排，无安排）
	/**
	 * Replaced in readIntentData by the "data" extra, which is null when the extra is absent;
	 * initView then reads it.
	 */
	DHServiceTimeItem timeItem = new DHServiceTimeItem();

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		ViewUtils.inject(this);
		readIntentData();
		initView();
	}
	/**
	 * 读取医生信息和传入的服务时间数据
	 */
	private void readIntentData() {
		// doctorInfo is captured once here; initView and onResume read its SFTGZXFW through this
		// reference.
		doctorInfo = getDoctorApp().getDoctorInfo();
		timeItem = (DHServiceTimeItem) getIntent().getSerializableExtra(
				"data");
	}

	private void initView() {
		setTitleText("电话咨询");
		setTitleBarVisibility(View.GONE);
		// Only the exact value "N" unchecks the box; null or any other value leaves it checked.
		if ("N".equals(doctorInfo.getSFTGZXFW())) {
			stateCheckBox.setChecked(false);
		} else {
			stateCheckBox.setChecked(true);
		}
		
		// Example: QBZXJE 10, QBZXBKSC 15 and SFBZ 2 render as "10 康币/ 15 分钟, 超时( 2 康币 / 分钟)".
		priceText.setText(String.format("%s 康币/ %s 分钟, 超时( %s 康币 / 分钟)",
				timeItem.getQBZXJE(), timeItem.getQBZXBKSC(),
				timeItem.getSFBZ()));
		showTimeStatus();
	}
	/**
	 * 保存医生修改设置的价格
	 */
	public void submitPrice(DHServiceTimeItem mServiceTimeItem) {
		// The three fields are strings parsed here; a value that is not a number makes valueOf
		// throw NumberFormatException before any request is made.
		double normalPrice = Double.valueOf(mServiceTimeItem.getQBZXJE());
		int normalPackageByMinute = Integer.valueOf(mServiceTimeItem
				.getQBZXBKSC());
		double overtimePrice = Double.valueOf(mServiceTimeItem.getSFBZ());

		JSONObject data = new JSONObject();
		try {
			data.put("QBZXJE", normalPrice).put("QBZXBKSC",
					normalPackageByMinute);
			data.put("SFBZ", overtimePrice);
		} catch (JSONException e1) {
			e1.printStackTrace();
		}

		showLoadingDelayed(500);
		HttpClient
				.post(ApiUrls.apiUrl,
						DoctorApi.setServiceSettings(getDoctorApp()
								.getDoctorInfo().getYSBH(), data),
						new UpdatePriceCallback(this, "String", String.class,
								normalPackageByMinute, normalPrice,
								overtimePrice, mServiceTimeItem));
	}
	
	/**
	 * 界面跳转
	 */
	@OnClick(R.id.timeStatus_layout)
	public void toDHZXServiceTimeList(View v) {
		Intent intent = new Intent();
		intent.setClass(this, DoctorVersionDHZXServiceTimeListActivity.class);
		intent.putExtra("data", timeItem);
		startActivityForResult(intent, timeRequestCode);
	}
	
	@OnClick(R.id.price_layout)
	public void toDoctorVersionMakingServicePrice(View v) {
		Intent intent = new Intent();
		intent.setClass(this, DoctorVersionMakingServicePriceActivity.class);
		intent.putExtra("data", timeItem);
		startActivityForResult(intent, priceRequestCode);

	}
	
	/**
	 * 医生服务状态按钮点击事件
	 * @param v
	 */
	@OnClick(R.id.checkBox1)
	public void setUpServiceState(View v) {
		submitServiceState();
	}
	
	
	/** 
	 * 提交服务开关状态
	 */
	public void submitServiceState() {
		YN sftgzxfw;
		// A CheckBox toggles itself before its click handler runs, so isChecked already holds the
		// state the doctor chose, and that state is sent.
		if (stateCheckBox.isChecked()) {
			sftgzxfw = YN.Y;
		} else {
			sftgzxfw = YN.N;
		}
		showLoadingDelayed(500);
		HttpClient.get(
				DoctorApi.setProvideService(doctorInfo.getYSBH(),
						"D", sftgzxfw),
				new SetServiceCallback(this, "String", String.class, sftgzxfw));
	}

	/**
	 * 显示服务时间安排方式
	 */
	protected void showTimeStatus() {
		// Only the first row's APFS picks the label; a value other than "E" or "W" leaves the
		// earlier text in place.
		if (!ListUtils.isEmpty(timeItem.getServiceTimeItem())) {
			if ("E".equals(timeItem.getServiceTimeItem().get(0).getAPFS())) {
				timeStatusText.setText("按天安排");
			} else if ("W".equals(timeItem.getServiceTimeItem().get(0)
					.getAPFS())) {
				timeStatusText.setText("按周安排");
			} 
		} else {
			timeStatusText.setText("没有时间安排");
		}
	}

	@Override
	protected void onResume() {
		super.onResume();
		/**
		 * 状态
		 */
		if ("N".equals(doctorInfo.getSFTGZXFW())) {
			stateCheckBox.setChecked(false);
		} else {
			stateCheckBox.setChecked(true);
		}
		
	}
	
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// Only RESULT_OK is handled; the returned item replaces timeItem and is passed on with
		// setResult. The time case only relabels the schedule, while the price case also submits
		// the new price.
		if (resultCode == RESULT_OK)
			switch (requestCode) {
			case timeRequestCode:
				timeItem = (DHServiceTimeItem) data
						.getSerializableExtra("data");
				setResult(resultCode, data);
				showTimeStatus();
				break;
			case priceRequestCode:
				timeItem = (DHServiceTimeItem) data
						.getSerializableExtra("data");
				setResult(resultCode, data);
				submitPrice(timeItem);
				break;

			default:
				break;
			}
	}
	@Override
	public void onClickHeadRight(View view) {
		super.onClickHeadRight(view);

	}
}
