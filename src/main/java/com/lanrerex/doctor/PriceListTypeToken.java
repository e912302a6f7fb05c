package com.lanrerex.doctor;

import com.google.gson.reflect.TypeToken;
import com.lanrerex.kkzxysb.model.ConsultPriceDetail;

import java.util.List;

/**
 * Subclassing TypeToken lets Gson capture List<ConsultPriceDetail> at run time. PriceLoadTask
 * passes its getType() to PriceLoadCallback.
 */
class PriceListTypeToken extends TypeToken<List<ConsultPriceDetail>> {
    final PriceLoadTask owner;

    PriceListTypeToken(PriceLoadTask task) {
        this.owner = task;
    }
}
