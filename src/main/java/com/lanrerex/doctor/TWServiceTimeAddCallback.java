/*
 * Adds a new service time to the list once the server accepts it. It appends the item, increments
 * totalCount, refreshes the adapter and calls saveResult.
 */
package com.lanrerex.doctor;

import com.lanrerex.kkzxysb.api.ApiResponseCallback;
import com.lanrerex.kkzxysb.model.ResponseEntity;
import com.lanrerex.kkzxysb.model.ServiceTimeItemNew;
import com.lanrerex.kkzxysb.util.ToastUtil;

class TWServiceTimeAddCallback extends ApiResponseCallback<String> {
    TWServiceTimeAddCallback(DoctorVersionTWZXServiceTimeListActivity owner, String typeName, Class<?> entityClass, ServiceTimeItemNew item) {
        super(typeName, entityClass);
        this.owner = owner;
        this.item = item;
    }
    final DoctorVersionTWZXServiceTimeListActivity owner;
    private final ServiceTimeItemNew item;
    @Override
    public void onEntityReceived(ResponseEntity<String> response) {
        owner.hideLoadingDialog();
        // The item is appended only after success, so a failed add leaves the list untouched.
        // totalCount is the sum that ServiceTimeEditClick passes to the editor.
        owner.serviceTimeList.add(item);
        owner.totalCount++;
        owner.adapter.notifyDataSetChanged();
        owner.saveResult();
    }

    @Override
    public void onError(String msg) {
        // On error nothing is appended and totalCount stays the same.
        owner.hideLoadingDialog();
        ToastUtil.showLongText(owner.activity, msg);
    }
}
