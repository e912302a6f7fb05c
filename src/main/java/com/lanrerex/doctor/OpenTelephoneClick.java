/*
 * Opens the telephone counseling screen for a result under request code 100, passing dhTimeItem as
 * data.
 */
package com.lanrerex.doctor;

import android.content.Intent;
import android.view.View;

class OpenTelephoneClick implements View.OnClickListener {
    final DoctorVersionSetUpActivity owner;

    OpenTelephoneClick(DoctorVersionSetUpActivity owner) {
        this.owner = owner;
    }
    @Override
    public void onClick(View view) {
        Intent intent = new Intent(owner, DoctorVersionTelephoneCounselingActivity.class);
        // dhTimeItem is filled by SetUpLoadCallback from getServiceSettings.
        intent.putExtra("data", owner.dhTimeItem);
        owner.startActivityForResult(intent, 100);
    }
}
