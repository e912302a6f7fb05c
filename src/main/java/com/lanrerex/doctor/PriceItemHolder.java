/*
 * Row holder for the price list. It builds one PriceItemView, which is also the row's root view
 * returned by getRoot.
 */
package com.lanrerex.doctor;

import android.view.View;

import com.lanrerex.photopick.widgets.PriceItemView;

class PriceItemHolder {
    PriceItemView priceView;
    final PriceListAdapter adapter;

    public PriceItemHolder(PriceListAdapter adapter) {
		this.adapter =adapter;
        priceView = new PriceItemView(adapter.activity);
    }

    View getRoot(){
        return priceView;
    }
}
