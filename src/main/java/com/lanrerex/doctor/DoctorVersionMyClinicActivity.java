/*
 * Shows the doctor's own profile page. When the page is created, it shows the avatar, name, title
 * and three counters from the doctor info cached in DoctorApp. It sizes the header from the screen
 * width and hooks a callback into the profile scroll view. Each onResume sends a consult-info
 * request, whose callback receives this activity. Click handlers open the settings, personal
 * details, bill management, online customer service and basic setup screens.
 */
package com.lanrerex.doctor;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.lidroid.xutils.BitmapUtils;
import com.lidroid.xutils.ViewUtils;
import com.lidroid.xutils.view.annotation.ContentView;
import com.lidroid.xutils.view.annotation.ViewInject;
import com.lidroid.xutils.view.annotation.event.OnClick;
import com.lanrerex.kkzxysb.api.DoctorApi;
import com.lanrerex.kkzxysb.api.HttpClient;
import com.lanrerex.photopick.base.DoctorApp;
import com.lanrerex.photopick.base.DoubleBackExitActivity;
import com.lanrerex.kkzxysb.common.ApiUrls;
import com.lanrerex.kkzxysb.common.DoctorTitles;
import com.lanrerex.kkzxysb.model.YSJBXX;
import com.lanrerex.kkzxysb.util.ScreenUtils;
import com.lanrerex.photopick.widgets.DoctorInfoScrollView;
import com.lanrerex.photopick.widgets.RoundBorderImageView;

/**
 * 我的门诊
 * 
 */
@ContentView(R.layout.activity_doctor_version_my_clinic)
public class DoctorVersionMyClinicActivity extends DoubleBackExitActivity {

	/**
	 * Receives the view callback in bindScrollCallback and the large avatar in showDoctorInfo.
	 */
	@ViewInject(R.id.pull_info)
	DoctorInfoScrollView infoScrollView;
	
	@ViewInject(R.id.info_header_img)
	View headerView;
	
	/** 头像 */
	@ViewInject(R.id.doctor_info_header_img)
	RoundBorderImageView avatarImage;
	
	/** 名称 */
	@ViewInject(R.id.doctor_info_name)
	private TextView nameText;

	/** 职称 */
	@ViewInject(R.id.doctor_info_code)
	private TextView codeText;

	@ViewInject(R.id.consult_count)
	private TextView consultCountText;

	@ViewInject(R.id.pictures_consult_count)
	private TextView videoConsultCountText;

	/** 满意度 */
	@ViewInject(R.id.travel_count)
	private TextView satisfactionText;
	
	@ViewInject(R.id.title_big)
	RelativeLayout topLayout;
	
	@ViewInject(R.id.linearLayoutView)
	LinearLayout bottomLayout;
	
	/**
	 * The smaller avatar and name mirror the large ones and are filled with the same values.
	 */
	@ViewInject(R.id.doctor_info_header_img_min)
	private RoundBorderImageView miniAvatar;
	
	@ViewInject(R.id.doctor_info_name_min)
	private TextView miniNameText;

	YSJBXX doctorInfo;
	
	private void bindScrollCallback() {
		
		infoScrollView.setDoctorInfoCallBack(new DoctorInfoViewListener(this));
	}

	private void showDoctorInfo() {
		BitmapUtils bitmapUtils = new BitmapUtils(this);
		// TextUtils.isEmpty treats null as empty, so a missing photo also falls back to a default
		// drawable.
		if (!TextUtils.isEmpty(doctorInfo.getYSZP())) {
			bitmapUtils.display(avatarImage, ""
					+ doctorInfo.getYSZP());
			bitmapUtils.display(miniAvatar, ""
					+ doctorInfo.getYSZP());
		} else {
			// The male default is used only when getXB() equals "男"; any other value, including
			// null, gets the female one.
			if ("男".equals(doctorInfo.getXB())) {
				avatarImage.setImageResource(R.drawable.ic_default_male_doctor);
				miniAvatar.setImageResource(R.drawable.ic_default_male_doctor);
			} else {
				avatarImage
						.setImageResource(R.drawable.ic_default_female_doctor);
				miniAvatar.setImageResource(R.drawable.ic_default_female_doctor);
			}
		}
		
		nameText.setText(doctorInfo.getXM() + "");
		miniNameText.setText(doctorInfo.getXM() + "");
		// A null, blank or non-numeric ZCBH makes parseInt throw, which is caught, so the index
		// stays 0. For example, " 3 " is trimmed and gives 3.
		int index = 0;
		try {
			index = Integer.parseInt(doctorInfo.getZCBH().trim());
		} catch (Exception e) {
		}
		
		// A negative number such as "-2" is reset to 0.
		if (!(index >= 0)){
			index = 0;
		}
		
		codeText.setText(DoctorTitles
				.getTitle(index)
				+ "");

		// The counters first show the cached values; the request sent in onResume can replace
		// them.
		showStats(doctorInfo);
		// 头部高度按屏幕宽度比例计算
		int width2height = (int) (ScreenUtils.getScreenWidth(this) / 1.5062761f);
		// The header's layout params are replaced by LinearLayout params with full width and the
		// computed height.
		headerView.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, width2height));
		headerView.invalidate();
		infoScrollView.setDetailImage(avatarImage);
	}

	private void loadDoctorInfo() {
		
		// showDoctorInfo reads this field directly, so it must be set before that call.
		doctorInfo = DoctorApp.getInstance().getDoctorInfo();
	}
	
	/**
	 * 将查询到的数据进行显示
	 * @param info
	 */
	public void showStats(YSJBXX info){
		consultCountText.setText(info.getZXCS() + "");
		videoConsultCountText.setText(info.getTWZXCS() + "");
		satisfactionText.setText(info.getMYD()+"");
	}
	
	/**
	 * 获取头部信息
	 */
	private void fetchDoctorInfo(){
		// The request parameters come from the doctor's YSBH. The callback gets this activity, the
		// key "YSJBXX" and the YSJBXX class.
		HttpClient.getWithParams(ApiUrls.apiUrl, 
				DoctorApi.getConsultInfo(DoctorApp.getInstance().getDoctorInfo().getYSBH()),
				new MyClinicInfoCallback(DoctorVersionMyClinicActivity.this, "YSJBXX", YSJBXX.class));
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// 初始化注解
		ViewUtils.inject(this);
		
		// doctorInfo must be loaded first, because showDoctorInfo reads it without a null
		// check.
		loadDoctorInfo();
		showDoctorInfo();
		bindScrollCallback();
	}
	
	@Override
	protected void onResume() {
		super.onResume();
		// The request runs on every resume, including when the user returns from the screens
		// opened below.
		fetchDoctorInfo();
	}
	
	@OnClick(R.id.settting)
	public void toSetupServiceActivity(View view){
		Intent intent = new Intent(DoctorVersionMyClinicActivity.this, DoctorVersionSetUpActivity.class);
		startActivity(intent);
	}
	
	/**
	 * Both the left bottom area and the large avatar open the personal details screen.
	 */
	@OnClick({R.id.linearLayoutView_left,R.id.doctor_info_header_img})
	public void toPersonalData(View view){
		Intent intent = new Intent(DoctorVersionMyClinicActivity.this, DoctorVersionPersonalDetailsActivity.class);
		startActivity(intent);
	}
	
	@OnClick(R.id.my_balance)
	public void toBillManagementActivity(View view){
		Intent intent = new Intent(DoctorVersionMyClinicActivity.this, DoctorVersionBillManagementActivity.class);
		startActivity(intent);
	}
	
	@OnClick(R.id.connection_service)
	public void tOlineCustomerServiceActivity(View view){
		Intent intent = new Intent(DoctorVersionMyClinicActivity.this, CommonWebViewActivity.class);
		// The web view screen receives its title, the chat URL and a WebCache flag set to true.
		intent.putExtra("Title", getString(R.string.online_customer_service));
		intent.putExtra("WebURL", ApiUrls.chatUrl);
		intent.putExtra("WebCache", true);
		startActivity(intent);
	}
	
	@OnClick(R.id.basic_setup)
	public void toBasicSetupActivity(View view){
		Intent intent = new Intent(DoctorVersionMyClinicActivity.this, DoctorVersionBasicSetupActivity.class);
		startActivity(intent);
	}
	
	
}
