/*
 * Saves the price item's detail whenever the view it is attached to is clicked; exceptions from
 * saveDetail are printed and go no further.
 */
package com.lanrerex.photopick.widgets;

import android.view.View;

class PriceItemClickListener implements View.OnClickListener {
    final PriceItemView priceItem;

    PriceItemClickListener(PriceItemView i) {
        priceItem = i;
    }

    @Override
    public void onClick(View v) {
        try {
            priceItem.saveDetail();

        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
