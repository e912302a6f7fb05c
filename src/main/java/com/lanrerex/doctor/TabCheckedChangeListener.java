/*
 * Switches the index screen's TabHost when a radio button in the group is checked, mapping each of
 * three button ids to a tab tag held by the activity.
 */
package com.lanrerex.doctor;

import android.widget.RadioGroup;
import android.widget.TabHost;

class TabCheckedChangeListener implements RadioGroup.OnCheckedChangeListener {
    private final TabHost tabHost;

    final DoctorVersionIndexActivity activity;

    TabCheckedChangeListener(DoctorVersionIndexActivity doctorversionindexactivity, TabHost tabhost) {
        super();
        activity = doctorversionindexactivity;
        tabHost = tabhost;
    }

    public void onCheckedChanged(RadioGroup radiogroup, int i) {
        // Any other checked id leaves the current tab as it is.
        switch (i) {
            case R.id.tab_message:
                // setCurrentTabByTag finds the tab by tag, so these titles must equal the tags the
                // tabs were added with.
                tabHost.setCurrentTabByTag(activity.messageTabTitle);
                break;
            case R.id.tab_clinic:
                tabHost.setCurrentTabByTag(activity.clinicTabTitle);
                break;
            case R.id.tab_patient:
                tabHost.setCurrentTabByTag(activity.patientTabTitle);
                break;
        }
    }
}
