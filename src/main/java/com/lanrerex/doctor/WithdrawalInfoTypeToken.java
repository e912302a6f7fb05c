/*
 * Captures List<WithdrawalInfo> as a runtime generic Type through Gson's TypeToken, the list type
 * WithdrawalInfoCallback receives; the activity is only stored.
 */
package com.lanrerex.doctor;

import com.google.gson.reflect.TypeToken;
import com.lanrerex.kkzxysb.model.WithdrawalInfo;

import java.util.List;

class WithdrawalInfoTypeToken extends TypeToken<List<WithdrawalInfo>> {
    final DoctorVersionWithdrawalActivity activity;

	WithdrawalInfoTypeToken(DoctorVersionWithdrawalActivity activity) {
        this.activity = activity;
    }
}
