/*
 * Opens the service time editor for the tapped item in modify mode. It passes the item, totalCount
 * as sum and requestType modify, and expects a result under request code 1.
 */
package com.lanrerex.doctor;

import android.content.Intent;
import android.view.View;

import com.lanrerex.doctor.chat.ServiceTimeItemClickCallback;
import com.lanrerex.kkzxysb.model.ServiceTimeItemNew;

class ServiceTimeEditClick implements ServiceTimeItemClickCallback {
    final DoctorVersionTWZXServiceTimeListActivity owner;
    ServiceTimeEditClick(DoctorVersionTWZXServiceTimeListActivity owner) {
        this.owner=owner;
    }
    @Override
    public void onClick(View view, ServiceTimeItemNew item) {
        Intent intent = new Intent(owner, DoctorVersionMakingServiceTimeActivity.class);
        intent.putExtra("data", item);
        // totalCount is increased by TWServiceTimeAddCallback after each confirmed add, so the
        // editor receives the current sum.
        intent.putExtra("sum", owner.totalCount);
        intent.putExtra("requestType", "modify");
        owner.startActivityForResult(intent, 1);
    }
}
