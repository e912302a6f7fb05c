/*
 * Lets the user edit three service price fields. It reads a DHServiceTimeItem from the "data"
 * extra and fills the fields from it. When the item's getSFBZ() is null, it fills them from the
 * doctor info held by the app instead. It then attaches a save click listener and a different text
 * watcher to each field. The back header button returns result code 3 without saving.
 */
package com.lanrerex.doctor;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.lidroid.xutils.ViewUtils;
import com.lidroid.xutils.view.annotation.ContentView;
import com.lidroid.xutils.view.annotation.ViewInject;
import com.lanrerex.photopick.base.BaseActivity;
import com.lanrerex.kkzxysb.model.DHServiceTimeItem;
import com.lanrerex.kkzxysb.model.YSJBXX;

@ContentView(R.layout.activity_doctor_version_making_service_price)
public class DoctorVersionMakingServicePriceActivity extends BaseActivity {

	@ViewInject(R.id.et_base_price)
	EditText feeEdit;
	@ViewInject(R.id.et_booking_deadline)
	EditText bookingDurationEdit;
	@ViewInject(R.id.et_follow_fee)
	EditText chargeEdit;
	@ViewInject(R.id.saveText)
	private TextView saveText;
	/**
	 * Set once in showPrices from the "data" extra and not reassigned elsewhere in this class.
	 */
	DHServiceTimeItem serviceTimeItem;

	private void initTitleBar() {
		// 设置标题名称
		setTitleText("服务价格");
		// 设置标题栏是否可见
		setTitleBarVisibility(View.GONE);
		// 返回键是否可见
		setBottomBarVisibility(View.VISIBLE);
		// 设置按钮是否可见
		setButtonVisibility(View.GONE);

	}

	/**
	 * 没有传入价格时使用医生基本信息中的价格
	 */
	private void showPrices() {

		Intent intent = this.getIntent();
		serviceTimeItem = (DHServiceTimeItem) intent
				.getSerializableExtra("data");

		// Only getSFBZ() decides the source; a null getQBZXJE() or getQBZXBKSC() on the item does
		// not trigger the fallback.
		if (serviceTimeItem.getSFBZ() == null) {
			YSJBXX yii = this.getDoctorApp().getDoctorInfo();
			// The (int) cast drops any fractional part, so a stored 25.8 shows as "25";
			// concatenating with "" then turns the number into text.
			feeEdit.setText((int) yii.getQBZXJE() + "");
			// Unlike the two money fields, this value is shown as is, with no integer cast.
			bookingDurationEdit.setText(yii.getQBZXBKSC() + "");
			chargeEdit.setText((int) yii.getSFBZ() + "");
		} else {
			feeEdit.setText(serviceTimeItem.getQBZXJE());
			bookingDurationEdit.setText(serviceTimeItem.getQBZXBKSC());
			chargeEdit.setText(serviceTimeItem.getSFBZ());
		}

	}

	private void bindListeners() {
		// Each listener is built with this activity, and each field gets its own watcher type.
		saveText.setOnClickListener(new SavePriceClickListener(this));
		feeEdit.addTextChangedListener(new DecimalTextWatcher(this));
		bookingDurationEdit.addTextChangedListener(new ZeroGuardTextWatcher(
				this));
		chargeEdit.addTextChangedListener(new LeadingZeroTextWatcher(this));
	}
	
	@Override
	public void onClickHeadLeft(View view) {
		Intent data = new Intent();
		data.putExtra("path", "cancle_button");
		// Result code 3 with "path" set to "cancle_button" tells the caller the screen closed
		// through the back button.
		setResult(3, data);
		finish();
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Injection sets the @ContentView layout and fills the @ViewInject fields, so it must run
		// before showPrices and bindListeners use them.
		ViewUtils.inject(this);
		showPrices();
		initTitleBar();
		bindListeners();
	}

}
