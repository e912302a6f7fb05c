/*
 * Binds each String in the adapter's data to the bank_name text view of a row inflated from the
 * given layout, and holds the bank-card selection activity that created it.
 */
package com.lanrerex.doctor;

import android.content.Context;

import com.lanrerex.photopick.base.CommonAdapter;
import com.lanrerex.photopick.base.ViewHolder;

class BankCardAdapter extends CommonAdapter<String> {
    BankCardAdapter(DoctorVersionSelectBankCardActivity owner, int layoutId) {
        super(layoutId);
        this.owner = owner;
    }

    final DoctorVersionSelectBankCardActivity owner;
    @Override
    public void bindView(Context context, ViewHolder holder, int position, String value) {
        holder.findTextView(R.id.bank_name).setText(value);
    }
}
