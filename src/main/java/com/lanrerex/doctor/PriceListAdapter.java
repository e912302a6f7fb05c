/*
 * Shows the activity's priceDetails as PriceItemView rows and moves input focus to the row last
 * tapped. PriceTouchListener records that row in selectedPosition, and the next getView for that
 * row applies the focus and clears the mark.
 */
package com.lanrerex.doctor;

import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.lanrerex.kkzxysb.model.ConsultPriceDetail;
import com.lanrerex.photopick.widgets.PriceItemView;

class PriceListAdapter extends BaseAdapter {
    final DoctorVersionMakingImageTextServicePriceActivity activity;

    int selectedPosition = -1;

    PriceListAdapter(DoctorVersionMakingImageTextServicePriceActivity activity) {
        this.activity = activity;
    }

    @Override
    public int getCount() {
        // The list is read from the activity on every call, so a new priceDetails assigned there
        // is seen on the next refresh.
        return activity.priceDetails.size();
    }

    @Override
    public Object getItem(int position) {
        return activity.priceDetails.get(position);
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        PriceItemHolder holder;
        if (convertView == null) {
            holder = new PriceItemHolder(this);
            convertView = holder.getRoot();
            convertView.setTag(holder);
        } else {
            holder = (PriceItemHolder) convertView.getTag();
        }
        ConsultPriceDetail priceDetail = activity.priceDetails.get(position);
        PriceItemView priceItemView = holder.priceView;
        priceItemView.setConsultPriceDetails(priceDetail);
        // The listener is set again on every bind because a recycled row may now show another
        // position.
        priceItemView.getPrice_et().setOnTouchListener(
                new PriceTouchListener(this, position, priceItemView));
        if (selectedPosition == position) {
            priceItemView.focusInput();
            priceItemView.setActionUpFocus(false);
            // Reset to -1, which matches no row, so focus moves once per tap. After a tap on row
            // 2, the next getView(2) focuses it and later binds leave it alone.
            selectedPosition = -1;
        }
        return convertView;
    }
}
