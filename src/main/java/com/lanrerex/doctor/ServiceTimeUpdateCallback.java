/*
 * Applies a confirmed service time edit to the local list. After the server accepts it, it copies
 * DAYS, KSSJ and JCSJ from the edited item onto list entries with the same FZBH, then refreshes
 * the adapter and calls saveResult.
 */
package com.lanrerex.doctor;

import com.lanrerex.kkzxysb.api.ApiResponseCallback;
import com.lanrerex.kkzxysb.model.ResponseEntity;
import com.lanrerex.kkzxysb.model.ServiceTimeItemNew;
import com.lanrerex.kkzxysb.util.ToastUtil;

class ServiceTimeUpdateCallback extends ApiResponseCallback<String> {

    ServiceTimeUpdateCallback(DoctorVersionTWZXServiceTimeListActivity owner, String typeName, Class<?> entityClass, ServiceTimeItemNew item) {
        super(typeName, entityClass);
        this.owner = owner;
        this.item = item;
    }

    final DoctorVersionTWZXServiceTimeListActivity owner;
    private final ServiceTimeItemNew item;

    @Override
    public void onEntityReceived(ResponseEntity<String> response) {
        owner.hideLoadingDialog();
        // Entries are matched by FZBH, not position, and the loop does not stop early, so every
        // matching entry is updated. If none matches, the list is unchanged but is still refreshed
        // and saved.
        for (int i = 0; i < owner.serviceTimeList.size(); i++) {
            if (owner.serviceTimeList.get(i).getFZBH() == item.getFZBH()) {
                owner.serviceTimeList.get(i).setDAYS(item.getDAYS());
                owner.serviceTimeList.get(i).setKSSJ(item.getKSSJ());
                owner.serviceTimeList.get(i).setJCSJ(item.getJCSJ());
            }
        }
        owner.adapter.notifyDataSetChanged();
        owner.saveResult();
    }

    @Override
    public void onError(String msg) {
        // On error the list keeps its old values and only the message is shown.
        owner.hideLoadingDialog();
        ToastUtil.showLongText(owner.activity, msg);
    }
}
