/*
 * Toggles a service time row's availability. It reads the row's KYZT and asks the list activity to
 * send the opposite value with the doctor's YSBH, type T and the row's FZBH.
 */
package com.lanrerex.doctor;

import android.view.View;

import com.lanrerex.doctor.chat.ServiceTimeCheckCallback;

class ServiceTimeSwitchClick implements ServiceTimeCheckCallback {
    final DoctorVersionTWZXServiceTimeListActivity owner;

    ServiceTimeSwitchClick(DoctorVersionTWZXServiceTimeListActivity owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(View view, int position) {

        // The position is stored in pendingCount before the request goes out.
        owner.pendingCount = position;
        //已设置的服务时间列表
        int fzbh = owner.serviceTimeList.get(position).getFZBH();
        String kyzt = owner.serviceTimeList.get(position).getKYZT();
        // Only Y or N leads to a request. Any other KYZT sends nothing, and a null KYZT throws
        // here.
        if (kyzt.equals("Y")) {
            owner.sendRequest("N", owner.getDoctorApp().getDoctorInfo().getYSBH(), "T", fzbh);
        } else if (kyzt.equals("N")) {
            owner.sendRequest("Y", owner.getDoctorApp().getDoctorInfo().getYSBH(), "T", fzbh);
        }
    }
}
