/*
 * Handles clicks on the telephone service checkbox by sending setProvideService for the doctor's
 * YSBH with type D. It sends YN.Y if the box is now checked and YN.N if not, and the matching
 * callback records the flag or reverts the box.
 */
package com.lanrerex.doctor;

import android.view.View;

import com.lanrerex.kkzxysb.enums.YN;
import com.lanrerex.kkzxysb.api.DoctorApi;
import com.lanrerex.kkzxysb.api.HttpClient;
import com.lanrerex.kkzxysb.util.Logger;

class TelephoneSwitchClick implements View.OnClickListener {
    final DoctorVersionSetUpActivity owner;

    TelephoneSwitchClick(DoctorVersionSetUpActivity owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(View v) {
        // Shows the loading indicator after a 500 delay. TelephoneOnCallback and
        // TelephoneOffCallback each hide it.
        owner.showLoadingDelayed( 500);
        // The checkbox is read after the click toggled it, so its state is the one being
        // requested.
        if (owner.serviceCheckBox.isChecked()) {
            // This null check covers only the log call. The request on the next line reads
            // doctorInfo regardless.
            if (owner.doctorInfo != null) {
                Logger.log(owner.doctorInfo.toString());
            }
            HttpClient.get(DoctorApi.setProvideService(owner.doctorInfo.getYSBH(), "D", YN.Y), new TelephoneOnCallback(this,"String", String.class));

        } else {
            HttpClient.get(DoctorApi.setProvideService(owner.doctorInfo.getYSBH(), "D", YN.N), new TelephoneOffCallback(this,"String", String.class));
        }
    }
}
