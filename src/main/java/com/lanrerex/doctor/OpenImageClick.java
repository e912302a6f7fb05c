/*
 * Opens the image counseling screen for a result under request code 200. It passes twTimeItem as
 * data and the loaded service data's count.
 */
package com.lanrerex.doctor;

import android.content.Intent;
import android.view.View;

class OpenImageClick implements View.OnClickListener {
    final DoctorVersionSetUpActivity owner;

    OpenImageClick(DoctorVersionSetUpActivity owner) {
        this.owner = owner;
    }
    @Override
    public void onClick(View view) {
        Intent intent = new Intent(owner, DoctorVersionImageCounselingActivity.class);
        intent.putExtra("data", owner.twTimeItem);
        // The count comes from serviceData, which SetUpLoadCallback fills in.
        intent.putExtra("count", owner.serviceData.getCount());
        owner.startActivityForResult(intent, 200);
    }
}
