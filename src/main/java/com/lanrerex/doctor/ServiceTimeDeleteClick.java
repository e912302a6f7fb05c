/*
 * On a long press of a service time row, shows a confirm dialog. Its positive button hands the
 * row's position to DeleteConfirmClick, and its negative button gets no listener.
 */
package com.lanrerex.doctor;

import android.view.View;

import com.lanrerex.doctor.chat.ServiceTimeLongClickCallback;
import com.lanrerex.photopick.widgets.ConfirmDialog;

class ServiceTimeDeleteClick implements ServiceTimeLongClickCallback {
    final DoctorVersionTWZXServiceTimeListActivity owner;
    ServiceTimeDeleteClick(DoctorVersionTWZXServiceTimeListActivity owner) {
        this.owner=owner;
    }
    @Override
    public void onItemLongClick(View view, int position) {

        // The deletion waits for the positive button. The long press itself changes nothing.
        new ConfirmDialog(owner)
                .setTitle("提示")
                .setMessage("确认删除？")
                .setPositiveButton("是", new DeleteConfirmClick(this,position))
                .setNegativeButton("否", null)
                .show();
    }
}
