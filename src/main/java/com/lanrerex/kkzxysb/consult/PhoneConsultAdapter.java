/*
 * Adapter for PhoneConsultRecordItem rows tied to PhoneConsultRecordsFragment; it inflates the
 * given row layout and leaves binding to CommonAdapter.
 */
package com.lanrerex.kkzxysb.consult;

import android.content.Context;

import com.lanrerex.photopick.base.CommonAdapter;
import com.lanrerex.photopick.base.ViewHolder;

class PhoneConsultAdapter extends CommonAdapter<PhoneConsultRecordItem>
{

    //===========================================
    // Fields
    //===========================================

    final PhoneConsultRecordsFragment fragment;

    //===========================================
    // Methods
    //===========================================

    PhoneConsultAdapter(PhoneConsultRecordsFragment fragment, int layoutResourceId)
    {
        super(layoutResourceId);
        this.fragment = fragment;
    }

    @Override
    public void bindView(Context context, ViewHolder holder, int position, PhoneConsultRecordItem item)
    {
        // Delegates entirely to CommonAdapter, so no row field is filled here.
        super.bindView(context, holder, position, item);
    }
}
