/*
 * Normalises the price field around focus changes. When the field loses focus while the price
 * panel is visible, an empty field becomes 0 and the detail is saved. When it gains focus, a bare
 * 0 or 0.0 is cleared so the user starts typing from an empty field.
 */
package com.lanrerex.photopick.widgets;

import android.text.TextUtils;
import android.view.View;

class PriceItemFocusListener implements View.OnFocusChangeListener {
    final PriceItemView priceItem;

    PriceItemFocusListener(PriceItemView i) {
        priceItem = i;
    }
    @Override
    public void onFocusChange(View v, boolean hasFocus) {
        try {
            if (!hasFocus && priceItem.checkedPanel.getVisibility() == View.VISIBLE) {
                if (priceItem.priceEdit.getText() == null || TextUtils.isEmpty(priceItem.priceEdit.getText())) {
                    priceItem.priceEdit.setText("0");
                }
                priceItem.saveDetail();
            } else if (hasFocus && ("0.0".equals(priceItem.priceEdit.getText().toString()) || "0".equals(priceItem.priceEdit.getText().toString()))) {
                priceItem.priceEdit.setText("");
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
