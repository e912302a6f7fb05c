package com.lanrerex.doctor;

import android.view.View;

class HideViewClickListener implements android.view.View.OnClickListener {
    final DoctorVersionFreeChatActivity activity;
    HideViewClickListener(DoctorVersionFreeChatActivity doctorversionfreechatactivity) {
        super();
        activity = doctorversionfreechatactivity;
    }

    public void onClick(View view)
    {
        // GONE, so the tab host also gives up its layout space.
        activity.findViewById(R.id.tab_host).setVisibility(View.GONE);
    }
}
