/*
 * Opens the service-time list screen with the current serviceTimeItem under "data" and waits for a
 * result.
 */
package com.lanrerex.doctor;

import android.content.Intent;
import android.view.View;

class ServiceTimeClickListener implements View.OnClickListener {
    final DoctorVersionImageCounselingActivity activity;

    ServiceTimeClickListener(DoctorVersionImageCounselingActivity doctorversionimagecounselingactivity) {
        super();
        activity = doctorversionimagecounselingactivity;
    }

    public void onClick(View view)
    {
        Intent intent = new Intent(activity, DoctorVersionTWZXServiceTimeListActivity.class);
        intent.putExtra("data", activity.serviceTimeItem);
        // The chosen result returns to this activity's onActivityResult under request code 2.
        activity.startActivityForResult(intent, 2);
    }
}
