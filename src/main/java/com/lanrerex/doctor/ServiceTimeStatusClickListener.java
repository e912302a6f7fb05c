/*
 * Starts a KYZT toggle for a tapped item. It records the position for ServiceTimeStatusCallback,
 * then requests the opposite value with the doctor's YSBH, D and the item's FZBH.
 */
package com.lanrerex.doctor;

import android.view.View;

import com.lanrerex.doctor.chat.ServiceTimeCheckCallback;

class ServiceTimeStatusClickListener implements ServiceTimeCheckCallback {
	final DoctorVersionDHZXServiceTimeListActivity activity;

	ServiceTimeStatusClickListener(DoctorVersionDHZXServiceTimeListActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View view,int position) {
		activity.position = position;
		int FZBH = activity.serviceTimeItems.get(position).getFZBH();
		String KYZT = activity.serviceTimeItems.get(position).getKYZT();
		// Y sends N and N sends Y. Any other KYZT sends no request, though the position has
		// already been stored.
		if (KYZT.equals("Y")) {
			activity.sendRequest("N", activity.getDoctorApp().getDoctorInfo().getYSBH(), "D", FZBH);
		} else if (KYZT.equals("N")) {
			activity.sendRequest("Y", activity.getDoctorApp().getDoctorInfo().getYSBH(), "D", FZBH);
		}
		
	}

	

}
