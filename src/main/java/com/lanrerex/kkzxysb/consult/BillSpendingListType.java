/*
 * Gson TypeToken subclass whose getType() yields List<BillSpending> with the element type kept,
 * passed to SpendingListCallback to parse the spending list reply.
 */
package com.lanrerex.kkzxysb.consult;

import com.google.gson.reflect.TypeToken;
import com.lanrerex.kkzxysb.model.BillSpending;

import java.util.List;

class BillSpendingListType extends TypeToken<List<BillSpending>> {


// =====================================
// Fields
// =====================================

    final BillSpendingFragment fragment;



// =====================================
// Methods
// =====================================

    BillSpendingListType(BillSpendingFragment fragment) {
        this.fragment = fragment;
    }
}
