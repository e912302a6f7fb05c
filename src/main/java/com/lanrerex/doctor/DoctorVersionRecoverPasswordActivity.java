/*
 * Runs the password-recovery screen. onCreate sets the layout and finds the inputs and buttons. It
 * prefills the phone field with the last saved login name, then attaches RecoverSendCodeClick and
 * RecoverSubmitClick, each given this activity. The package-visible fields codeStatus,
 * lastLoginName, tempToken and apiTask hold state reachable through that activity reference.
 * onDestroy stops apiTask if one was set.
 */
package com.lanrerex.doctor;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.lanrerex.photopick.base.BaseActivity;
import com.lanrerex.kkzxysb.util.CountdownTimer;
import com.lanrerex.kkzxysb.util.PreferenceUtils;

/***
 * 找回密码界面
 * 
 * 
 */
public class DoctorVersionRecoverPasswordActivity extends BaseActivity {

    /* 界面控件 */
    EditText phoneInput;
    EditText codeInput;
    EditText passwordInput;
    TextView sendCodeButton;
    private TextView submitButton;
    /* 验证码状态 */
    int codeStatus = -1;
    /* 登录名 */
    String lastLoginName;
    /* 临时口令 */
    String tempToken;

    CountdownTimer apiTask;

    /**
     * 设置按钮的点击事件
     */
    private void bindListeners() {
        sendCodeButton.setOnClickListener(new RecoverSendCodeClick(this));
        submitButton.setOnClickListener(new RecoverSubmitClick(this));
    }

    /**
     * 初始化标题和界面控件
     */
    private void initViews() {
        setTitleText("找回密码");
        setButtonVisibility(View.GONE);
        setTitleBarVisibility(View.GONE);
        phoneInput = (EditText) findViewById(R.id.et_login_tel);
        codeInput = (EditText) findViewById(R.id.et_get_verify);
        passwordInput = (EditText) findViewById(R.id.et_login_pwd);
        sendCodeButton = (TextView) findViewById(R.id.tv_get_verify);
        submitButton = (TextView) findViewById(R.id.tv_login);
        // This local variable shadows the lastLoginName field, so the field is not filled here. An
        // empty stored value leaves the phone field as the layout set it.
        String lastLoginName = (String) PreferenceUtils.getValue(activity,
                "last_login_name", "");// 恢复上次的登录名
        if (!TextUtils.isEmpty(lastLoginName)) {
            phoneInput.setText(lastLoginName);
        }
    }

    private void doNothing() {
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before initViews, because that method calls findViewById.
        // bindListeners comes after, since it needs the buttons.
        setContentView(R.layout.activity_recover_pwd);
        // This call has an empty body and changes nothing.
        doNothing();
        initViews();
        bindListeners();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The countdown is stopped only if something assigned it.
        if (apiTask != null) {
            apiTask.stop();
        }
    }
}
