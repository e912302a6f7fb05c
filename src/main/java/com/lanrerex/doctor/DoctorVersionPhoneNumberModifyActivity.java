/*
 * Lets the user change the account's phone number. onCreate injects the views, reads the saved
 * login name and password, hides the title bar and gives the verify-code button to
 * PhoneModifyClickListener. updatePhone checks four things in order: a non-empty password, an
 * 11-character phone, codeStatus equal to 0, and a password equal to the saved one. Only then does
 * it send the modifyPhone request, which ModifyPhoneCallback handles. codeStatus starts at -1, so
 * submitting reports a code error until it has been set to 0.
 */
package com.lanrerex.doctor;

import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.lidroid.xutils.ViewUtils;
import com.lidroid.xutils.view.annotation.ContentView;
import com.lidroid.xutils.view.annotation.ViewInject;
import com.lidroid.xutils.view.annotation.event.OnClick;
import com.lanrerex.kkzxysb.api.DoctorApi;
import com.lanrerex.kkzxysb.api.HttpClient;
import com.lanrerex.photopick.base.BaseActivity;
import com.lanrerex.kkzxysb.util.CountdownTimer;
import com.lanrerex.kkzxysb.util.Logger;
import com.lanrerex.kkzxysb.util.ToastUtil;

/***
 * 修改手机号码
 * 
 * */
@ContentView(value = R.layout.activity_main_git_version_phone_number_modify)
public class DoctorVersionPhoneNumberModifyActivity extends BaseActivity {

	@ViewInject(value = R.id.new_phone)
	EditText phoneInput;

	@ViewInject(value = R.id.et_get_verify)
	private EditText codeInput;

	@ViewInject(value = R.id.work_number)
	EditText passwordInput;

	@ViewInject(value = R.id.tv_get_verify)
	TextView submitButton;

	/* 验证码状态 */
	int codeStatus = -1;
	int retryCount = -1;

	/* 本地保存的登录密码 */
	String loginPassword;
	String loginName;

	String password;

	String verifyCode;
	String sessionToken;
	String sessionId;

	CountdownTimer apiTask;

	/**
	 * 设置获取验证码按钮的点击事件
	 */
	private void bindListeners() {
		submitButton.setOnClickListener(new PhoneModifyClickListener(this));
	}

	/**
	 * 读取已保存的登录名和密码
	 */
	private void loadLoginInfo() {
		// getLoginParams is dereferenced without a check, so login params must exist when this
		// screen opens.
		loginPassword = getDoctorApp().getLoginParams().getLogin_pwd();
		loginName = getDoctorApp().getLoginParams().getLogin_name();
	}

	private void initTitleBar() {
		setTitleText("更改手机号");
		setTitleBarVisibility(View.GONE);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
        ViewUtils.inject(this);
		loadLoginInfo();
		initTitleBar();
		bindListeners();
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		// apiTask is stopped only if it was ever assigned.
		if (apiTask != null) {
			apiTask.stop();
		}
	}

    /**
     * 提交更换手机号
     * @param view
     */
	@OnClick(value = R.id.tv_login)
	public void updatePhone(View view) {
		if (passwordInput.getText().toString().length() == 0) {
			ToastUtil.showText(activity, "密码不能为空");
		
		} else if (phoneInput.getText().toString().length() != 11) {
			ToastUtil.showText(activity, "请输入正确的手机号码");
		
		} else {
			password = passwordInput.getText() + "";
			verifyCode = codeInput.getText() + "";

			if (codeStatus != 0) {
				ToastUtil.showText(activity, "验证码有误");
				
			} else {
				// The typed password is compared with the locally saved one before any request is
				// sent.
				if (password.equals(loginPassword)) {
					Logger.d(">>>>>>>>>>>>>>>>>>>>>>>>>>>>准备发送请求");
					// sessionToken and sessionId are sent as they stand in the fields and may
					// still be null.
					HttpClient.get(
							DoctorApi.modifyPhone(loginName, password, sessionToken, verifyCode, sessionId),
							new ModifyPhoneCallback(this, "String", String.class));

				} else {
					ToastUtil.showText(activity, "密码错误，请重新输入");
				}
			}
		}
	}

}
