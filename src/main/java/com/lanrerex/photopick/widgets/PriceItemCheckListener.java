/*
 * Shows the price item's checked panel while its checkbox is checked and hides it otherwise, using
 * GONE so the hidden panel takes no layout space.
 */
package com.lanrerex.photopick.widgets;

import android.view.View;
import android.widget.CompoundButton;

class PriceItemCheckListener implements CompoundButton.OnCheckedChangeListener {
    final PriceItemView priceItem;

    PriceItemCheckListener(PriceItemView i) {
        priceItem = i;
    }
    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        if (isChecked) {
            priceItem.checkedPanel.setVisibility(View.VISIBLE);
        } else {
            priceItem.checkedPanel.setVisibility(View.GONE);
        }
    }
}
