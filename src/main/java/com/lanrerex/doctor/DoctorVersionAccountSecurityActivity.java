/*
 * Account-security screen. It shows the saved login name and opens the password-change or
 * phone-change screen from two panels. The layout and click bindings come from xUtils annotations
 * applied by ViewUtils.inject. readLoginName must run before initViews, so the text view gets the
 * name and not null.
 */
package com.lanrerex.doctor;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.lidroid.xutils.ViewUtils;
import com.lidroid.xutils.view.annotation.ContentView;
import com.lidroid.xutils.view.annotation.ViewInject;
import com.lidroid.xutils.view.annotation.event.OnClick;
import com.lanrerex.photopick.base.BaseActivity;

/**
 * @ClassName: DoctorVersionAccountSecurityActivity
 * @Description: 账户安全
 */
@ContentView(R.layout.doctor_version_basic_account_security_activity)
public class DoctorVersionAccountSecurityActivity extends BaseActivity {
	@ViewInject(R.id.login_name_view) private TextView loginNameView;
	
	String loginName;

	private void readLoginName() {
		// The name is read once at creation, so a change made later on another screen is not shown
		// until this activity is created again.
		loginName = getDoctorApp().getLoginParams().getLogin_name();
	}

	private void initViews() {
		setTitleText("账号安全");
		setButtonVisibility(View.GONE);
		
		loginNameView.setText(loginName);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// The layout comes from @ContentView. inject binds loginNameView and the @OnClick
		// handlers, so it must run before initViews writes to loginNameView.
		ViewUtils.inject(this);
		readLoginName();
		initViews();
	}
	
	/**
	 * Called through the annotation once inject has run; the View argument is the tapped panel.
	 */
	@OnClick(R.id.password_modify_panel)
	public void toModifyPasswordActivity(View v){
		startActivity(new Intent(this, DoctorVersionModifyPasswordActivity.class));
	}
	
	@OnClick(R.id.phone_modify_panel)
	public void toPhoneModify(View v){
		startActivity(new Intent(this, DoctorVersionPhoneNumberModifyActivity.class));
	}
}
