/*
 * Reacts to clicks on the image service checkbox by sending setProvideService for the doctor's
 * YSBH with type T. It sends YN.Y if the box is now checked and YN.N if not, each with its own
 * callback.
 */
package com.lanrerex.doctor;

import android.view.View;

import com.lanrerex.kkzxysb.enums.YN;
import com.lanrerex.kkzxysb.api.DoctorApi;
import com.lanrerex.kkzxysb.api.HttpClient;

class ImageSwitchClick implements View.OnClickListener {
    final DoctorVersionSetUpActivity owner;
    ImageSwitchClick(DoctorVersionSetUpActivity owner) {
        this.owner=owner;
    }
    @Override
    public void onClick(View v) {
        // Shows the loading indicator after a 500 delay. Both ImageOnCallback and ImageOffCallback
        // hide it again.
        owner.showLoadingDelayed( 500);
        // The checkbox is read after the click has toggled it, so its state is the one being
        // requested.
        if (owner.twCheckBox.isChecked()) {
            HttpClient.get(DoctorApi.setProvideService(owner.doctorInfo.getYSBH(), "T", YN.Y), new ImageOnCallback(this,"String", String.class));
        } else {
            HttpClient.get(DoctorApi.setProvideService(owner.doctorInfo.getYSBH(), "T", YN.N), new ImageOffCallback(this,"String", String.class));
        }
    }
}
