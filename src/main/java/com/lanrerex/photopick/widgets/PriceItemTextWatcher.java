/*
 * Removes leading zeros from the price field after each edit by rewriting the text as a rounded
 * integer and moving the cursor to the end.
 */
package com.lanrerex.photopick.widgets;

import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;

class PriceItemTextWatcher  implements TextWatcher {
    final PriceItemView priceItem;

    PriceItemTextWatcher(PriceItemView i) {
        priceItem = i;
    }
    @Override
    public void beforeTextChanged(CharSequence s, int start, int count,
                                  int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {

    }

    @Override
    public void afterTextChanged(Editable s) {
        try {
            // Only text longer than one character that starts with 0 but not with 0. is rewritten:
            // 05 becomes 5, while 0 and 0.5 stay. The setText call fires this method again, but
            // the new text no longer matches, and text that fails to parse is left as it was.
            if (s != null && !TextUtils.isEmpty(s.toString()) && s.toString().length() > 1 && s.toString().startsWith("0")  && !s.toString().startsWith("0.")) {
                priceItem.priceEdit.setText(priceItem.parseRoundedInt(s.toString())+"");
                priceItem.priceEdit.setSelection(  priceItem.priceEdit.getText().length() );
            }
        } catch (Exception e) {
        }
    }
}
