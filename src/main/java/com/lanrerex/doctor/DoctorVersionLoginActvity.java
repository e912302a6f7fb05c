/*
 * Builds the login screen. It finds the banner, logo, account and password fields and two text
 * links, and sizes the images from the screen width. It prefills the account with the last login
 * name stored in preferences, and fills the password from DoctorApp's saved login params only when
 * that name is non-empty. The register link gets a LoginClickListener, the forgotten-password link
 * a RecoverPasswordClickListener, and the header's right button opens DoctorVersionAboutActivity.
 */
package com.lanrerex.doctor;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.lanrerex.photopick.base.BaseActivity;
import com.lanrerex.photopick.base.DoctorApp;
import com.lanrerex.kkzxysb.util.PreferenceUtils;
import com.lanrerex.kkzxysb.util.ScreenUtils;

public class DoctorVersionLoginActvity extends BaseActivity {
    ImageView topBanner;
    ImageView logoView;
    EditText accountEdit, passwordEdit;
    TextView registerText, forgetText;
    String loginName, loginPassword;

    private void fillSavedLogin() {
        // This local loginName hides the field of the same name, which this method leaves
        // untouched. A missing preference gives "".
        String loginName = (String) PreferenceUtils.getValue(activity, "last_login_name", "");
        accountEdit.setText(loginName);
        if (!TextUtils.isEmpty(accountEdit.getText().toString())) {
            passwordEdit.setText(DoctorApp.getInstance().loadLoginParams().getLogin_pwd());
        }
    }

    private void bindListeners() {
        registerText.setOnClickListener(new LoginClickListener(this));
        forgetText.setOnClickListener(new RecoverPasswordClickListener(this));
    }

    private void resizeImages() {
        int topBannerWidth = ScreenUtils.getScreenWidth(this);
        topBanner.setScaleType(ImageView.ScaleType.FIT_XY);
        // The banner height is half the screen width; for example, 1080 px gives 1080 by 540.
        topBanner.setLayoutParams(new FrameLayout.LayoutParams(topBannerWidth, (int) (topBannerWidth / 2f)));

        logoView.setScaleType(ImageView.ScaleType.FIT_XY);
        // The logo width is the screen width divided by 1.5652174, and its height is that width
        // divided by 3.6507936. A 1080 px screen gives 690 by 189, centred in its FrameLayout
        // parent.
        int logoWidth = (int) (topBannerWidth / 1.5652174f);
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(logoWidth, (int) (logoWidth / 3.6507936f), Gravity.CENTER);
        logoView.setLayoutParams(params);
    }

    private void initViews() {
        topBanner = (ImageView) findViewById(R.id.top_image);
        logoView = (ImageView) findViewById(R.id.logo_layout);
        setTitleResId(R.string.kk_app_name);
        setButtonIcon(R.drawable.head_btn_notice);
        setButtonVisibility(View.VISIBLE);
        setBottomBarVisibility(View.GONE);
        registerText = (TextView) findViewById(R.id.login_register);
        forgetText = (TextView) findViewById(R.id.login_recover_password);
        accountEdit = (EditText) findViewById(R.id.login_account);
        passwordEdit = (EditText) findViewById(R.id.login_password);
        resizeImages();

    }

    @Override
    public void onClickHeadRight(View v) {
        startActivity(new Intent(this, DoctorVersionAboutActivity.class));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_doctor_version_login_layout);
        // initViews must run first because fillSavedLogin and bindListeners use the views it
        // finds.
        initViews();
        fillSavedLogin();
        bindListeners();
    }
}
