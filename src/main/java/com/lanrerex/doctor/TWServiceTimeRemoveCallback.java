/*
 * Removes a service time from the list after the server confirms its deletion, then refreshes the
 * adapter and calls saveResult.
 */
package com.lanrerex.doctor;

import com.lanrerex.kkzxysb.api.ApiResponseCallback;
import com.lanrerex.kkzxysb.model.ResponseEntity;
import com.lanrerex.kkzxysb.util.ToastUtil;

class TWServiceTimeRemoveCallback extends ApiResponseCallback<String> {
    TWServiceTimeRemoveCallback(DoctorVersionTWZXServiceTimeListActivity owner, String typeName, Class<?> entityClass, int index) {
        super(typeName, entityClass);
        this.owner = owner;
        this.index = index;
    }

    final DoctorVersionTWZXServiceTimeListActivity owner;
    private final int index;

    @Override
    public void onEntityReceived(ResponseEntity<String> response) {
        owner.hideLoadingDialog();
        // The index was fixed when the delete was confirmed. Any exception from remove is
        // swallowed, so the refresh and saveResult still run.
        try {
            owner.serviceTimeList.remove(index);
        } catch (Exception ex) {
        }
        owner.adapter.notifyDataSetChanged();
        owner.saveResult();
    }

    @Override
    public void onError(String msg) {
        // On error the entry stays in the list and only the message is shown.
        owner.hideLoadingDialog();
        ToastUtil.showLongText(owner.activity, msg);
    }
}
