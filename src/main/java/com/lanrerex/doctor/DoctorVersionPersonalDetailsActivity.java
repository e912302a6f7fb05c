/*
 * Shows the signed-in doctor's profile from the application object and lets the user open editors
 * for the "good at" and introduction texts. onCreate injects the views, loads doctorInfo from
 * DoctorApp, and then showDoctorInfo fills every view from it. Tapping the good_at or introduction
 * view starts an editor for a result, using request code 1 or 2 and passing the text now shown.
 * onActivityResult writes any returned text back into the same view. Only the screen changes on
 * return, and doctorInfo itself is not modified here.
 */
package com.lanrerex.doctor;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.lidroid.xutils.BitmapUtils;
import com.lidroid.xutils.ViewUtils;
import com.lidroid.xutils.view.annotation.ContentView;
import com.lidroid.xutils.view.annotation.ViewInject;
import com.lidroid.xutils.view.annotation.event.OnClick;
import com.lanrerex.photopick.base.BaseActivity;
import com.lanrerex.photopick.base.DoctorApp;
import com.lanrerex.kkzxysb.common.DoctorTitles;
import com.lanrerex.kkzxysb.model.LoginParams;
import com.lanrerex.kkzxysb.model.YSJBXX;
import com.lanrerex.kkzxysb.util.ScreenUtils;
import com.lanrerex.photopick.widgets.RoundImageView;

/***
 * 个人信息（查看）界面
 * 
 **/
@ContentView(value = R.layout.activity_main_git_version_personaldetails)
public class DoctorVersionPersonalDetailsActivity extends BaseActivity {
	@ViewInject(value = R.id.avatar)
	private RoundImageView avatarView;

	@ViewInject(value = R.id.status_red)
	private ImageView statusIcon;

	@ViewInject(value = R.id.accountName)
	private TextView accountNameView ;

	@ViewInject(value = R.id.name)
	private TextView nameView;

	@ViewInject(value = R.id.region)
	private TextView regionView;

	@ViewInject(value = R.id.hospital)
	private TextView hospitalView;

	@ViewInject(value = R.id.department)
	private TextView departmentView;

	@ViewInject(value = R.id.title)
	private TextView titleView;

	@ViewInject(value = R.id.service_setting)
	private TextView serviceView;

	@ViewInject(value = R.id.good_at)
	private TextView goodAtView;

	@ViewInject(value = R.id.introduction)
	private TextView introView;

	private YSJBXX doctorInfo;

	@ViewInject(value = R.id.root)
	View containerView;

	/**
	 * 将医生信息显示到界面上
	 */
	private void showDoctorInfo() {
		// "P" and "Y" each pick their own drawable, and any other non-empty value gets the default
		// one. An empty or null value leaves the icon as the layout set it.
		if (TextUtils.isEmpty(doctorInfo.getYSZT()) == false) {
			String status = doctorInfo.getYSZT();
			switch (status) {
			case "P":
				statusIcon.setImageResource(R.drawable.status_red_1);
				break;
			case "Y":
				statusIcon.setImageResource(R.drawable.status_red_3);
				break;
			default:
				statusIcon.setImageResource(R.drawable.status_red);
				break;
			}
		} 
		
		BitmapUtils utils = new BitmapUtils(this);
		// A non-empty photo value is loaded through BitmapUtils. Otherwise the placeholder follows
		// getXB: only the exact "男" gives the male icon, and anything else, including null, gives
		// the female one.
		if (TextUtils.isEmpty(doctorInfo.getYSZP()) == false) {
			utils.display(avatarView, "" + doctorInfo.getYSZP());
		} else if ("男".equals(doctorInfo.getXB())) {
			avatarView.setImageResource(R.drawable.ic_doctor_male);
		} else {
			avatarView.setImageResource(R.drawable.ic_doctor_female);
		}
		
		LoginParams mLoginParams = getDoctorApp().getLoginParams();
		// The login name from the saved login params is preferred. If the params are null or the
		// name is empty, getZXDH is shown instead.
		String accountNameStr = mLoginParams == null || TextUtils.isEmpty(mLoginParams.getLogin_name()) ? doctorInfo.getZXDH() : mLoginParams.getLogin_name();
		accountNameView.setText(accountNameStr);
		
		// Concatenating with "" always hands setText a String, so a null field appears as the text
		// "null".
		nameView.setText(doctorInfo.getXM() + "");

		regionView.setText(doctorInfo.getXZQMC() + "");

		hospitalView.setText(doctorInfo.getYYMC() + "");

		departmentView.setText(doctorInfo.getKSMC() + "");

		// getZCBH is parsed as an index for DoctorTitles. A null value, non-numeric text or an
		// overflow throws and is swallowed, which leaves 0, and negatives are clamped to 0. For
		// example, " 3 " gives 3 and "abc" gives 0.
		int position = 0;
		try {
			position = Integer.parseInt(doctorInfo.getZCBH().trim());
		} catch (Exception e) {
		}
		if (position < 0) {
			position = 0;
		}
		
		titleView.setText(DoctorTitles.getTitle(position)+ "");

		// With the text-image flag "Y", the first phrase is used, and the phone phrase is appended
		// if the phone flag is also "Y". A phone flag of "Y" with a text-image flag of exactly "N"
		// gives the phone-only text. Any other combination, such as phone "Y" with a null
		// text-image flag, keeps "暂无服务".
		String sftgtwzxfw = doctorInfo.getSFTGTWZXFW();
		String sftgzxfw = doctorInfo.getSFTGZXFW();
		String enabledCounsult = "暂无服务";
		if ("Y".equals(sftgtwzxfw)) {
			enabledCounsult = "使用文字图片咨询";
		}

		if ("Y".equals(sftgzxfw)
			&& "Y".equals(sftgtwzxfw)) {
			enabledCounsult += "和电话咨询";
		} else if ("Y".equals(sftgzxfw)
				&& "N".equals(sftgtwzxfw)) {
			enabledCounsult = "使用电话咨询";
		}

		serviceView.setText(enabledCounsult);

		goodAtView.setText(doctorInfo.getSC() + "");

		introView.setText(doctorInfo.getJJ() + "");
		
		// The height is the screen width divided by a fixed ratio and truncated, and the width
		// matches the parent (-1). For example, a 1080 px screen gives 538 px.
		int height = (int) (ScreenUtils.getScreenWidth(this) / 2.0048544F);
		containerView.setLayoutParams(new LinearLayout.LayoutParams(-1, height));
		containerView.invalidate();
		
	}

	/**
	 * 从应用中读取医生信息
	 */
	private void loadDoctorInfo() {
		// showDoctorInfo dereferences doctorInfo without a null check, so this must run before it.
		doctorInfo = DoctorApp.getInstance().getDoctorInfo();
	}

	@OnClick(value = R.id.back)
	public void goBack(View view) {
		finish();
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode,
			Intent data) {
		// The request codes match the two editor launchers below. A view is updated whenever the
		// returned intent carries its extra, whatever the result code.
		switch (requestCode) {
		case 1:
			if (data != null) {
				String result = data.getStringExtra("return_goodat");
				if (result != null) {
					this.goodAtView.setText(result);
				}
			}
			break;
		case 2:
			if (data != null) {
				String result = data.getStringExtra("return_introduction");
				if (result != null) {
					this.introView.setText(result);
				}
			}
			break;
		default:
			break;
		}
		super.onActivityResult(requestCode, resultCode, data);
	}

	@Override
    protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
        // Injection must come first, because showDoctorInfo writes into the injected views.
        ViewUtils.inject(this);
		loadDoctorInfo();
		showDoctorInfo();
	}

	/**
	 * 跳至 “擅长”编辑界面
	 * @param view
	 */
	@OnClick(value = R.id.good_at)
	public void toGoodAtEditActivity(View view) {
		Intent intent = new Intent(this, DoctorVersionGoodAtEditActivity.class);
		// The text on screen is passed, including any edit returned earlier, so the editor starts
		// from what the user sees.
		intent.putExtra("goodat", goodAtView.getText().toString());
		this.startActivityForResult(intent, 1);
	}

	/**
	 * 跳至 “简介”编辑界面
	 * @param view
	 */
	@OnClick(value = R.id.introduction)
	public void toIntroductionEditActivity(View view) {
		Intent intent = new Intent(this, DoctorVersionIntroductionEditActivity.class);
		intent.putExtra("introduction", introView.getText().toString());
		this.startActivityForResult(intent, 2);
	}

}
