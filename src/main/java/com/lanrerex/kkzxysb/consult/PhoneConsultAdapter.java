package com.lanrerex.kkzxysb.consult;

import android.content.Context;

import com.lanrerex.photopick.base.CommonAdapter;
import com.lanrerex.photopick.base.ViewHolder;

/**
 * convert only defers to CommonAdapter, so no row fields are set here.
 */
class PhoneConsultAdapter extends CommonAdapter<PhoneConsultItem2>
{

    //===========================================
    // Fields
    //===========================================

    final PhoneConsultFragment2 fragment;

    //===========================================
    // Methods
    //===========================================

    PhoneConsultAdapter(PhoneConsultFragment2 fragment, int layoutResourceId)
    {
        super(layoutResourceId);
        this.fragment = fragment;
    }

    @Override
    public void bindView(Context context, ViewHolder holder, int position, PhoneConsultItem2 item)
    {
        super.bindView(context, holder, position, item);
    }
}
