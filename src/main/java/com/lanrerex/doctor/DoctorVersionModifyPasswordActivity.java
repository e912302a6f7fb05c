/*
 * Sets up the password change screen. It finds the old and new password fields and two buttons,
 * and attaches a click listener to each button. The login name is read from the app's login params
 * before the views are set up. On destroy, passwordTask is stopped if one has been set.
 */
package com.lanrerex.doctor;

import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.lanrerex.photopick.base.BaseActivity;
import com.lanrerex.kkzxysb.util.CountdownTimer;

public class DoctorVersionModifyPasswordActivity extends BaseActivity {

	/** 旧密码 */
	EditText oldPwdEdit;
	/** 新密码 */
	EditText newPwdEdit;
	TextView submitView;
	private TextView cancelView;
	String loginName;
	String newPassword;
	String originalPassword;
	String confirmPassword;
	
	/**
	 * Not assigned in this class; onDestroy stops it only when it is non-null.
	 */
	CountdownTimer passwordTask;
	int selectedIndex = -1;
	int lastIndex = -1;

	private void bindListeners() {
		
		
		// The views are found in initViews, so this must run after it.
		submitView.setOnClickListener(new SendCodeClickListener(this));
		cancelView.setOnClickListener(new ModifyPasswordClickListener(this)
				);

	}
	
	
	
	private void initViews() {
		
		setTitleText("修改密码");
		setButtonVisibility(View.GONE);
		setTitleBarVisibility(View.GONE);
		
		oldPwdEdit = (EditText) findViewById(R.id.et_old_psw);
		newPwdEdit = (EditText) findViewById(R.id.et_new_psw);

		submitView = (TextView) findViewById(R.id.tv_verification);
		cancelView = (TextView) findViewById(R.id.tv_cancel);

	}
	
	private void loadLoginName() {
		
		loginName = getDoctorApp().getLoginParams().getLogin_name();
	
	}
	
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		
		super.onCreate(savedInstanceState);
	
		// The layout must be set before initViews looks up the fields and buttons by id.
		setContentView(R.layout.activity_doctor_version_modify_password);
		
	
		loadLoginName();
		initViews();
		bindListeners();

	}
	
	
	
	
	
	@Override
	protected void onDestroy() {
		super.onDestroy();
		// The null check lets the screen close cleanly when no countdown was ever started.
		if (passwordTask != null)
			passwordTask.stop();
	}
}
