/*
 * Handles a tap on a bank list row. If the row's text is non-empty, it posts an EventBank with
 * that text and 1 on the default EventBus, then closes the selection activity either way.
 */
package com.lanrerex.doctor;

import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;

import de.greenrobot.event.EventBus;
import com.lanrerex.kkzxysb.model.event.EventBank;

class BankCardItemClick implements AdapterView.OnItemClickListener {
    final DoctorVersionSelectBankCardActivity owner;
    BankCardItemClick(DoctorVersionSelectBankCardActivity owner) {
        this.owner=owner;
    }
    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

        // The text comes from the adapter's data by position, not from the tapped view. A null or
        // empty entry skips the post but still finishes.
        if (!TextUtils.isEmpty(owner.bankAdapter.getData().get(position))) {
            EventBus.getDefault().post(new EventBank(owner.bankAdapter.getData().get(position), 1));
        }
        owner.finish();
    }
}
