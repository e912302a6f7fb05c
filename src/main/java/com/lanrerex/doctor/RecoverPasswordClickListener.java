/*
 * Opens the password recovery screen on click. The login screen is not finished, so going back
 * from recovery returns to it.
 */
package com.lanrerex.doctor;

import android.content.Intent;
import android.view.View;

// 忘记密码
class RecoverPasswordClickListener implements View.OnClickListener {
    final DoctorVersionLoginActvity activity;

    RecoverPasswordClickListener(DoctorVersionLoginActvity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        Intent recoverIntent = new Intent(this.activity, DoctorVersionRecoverPasswordActivity.class);
        this.activity.startActivity(recoverIntent);
    }
}
