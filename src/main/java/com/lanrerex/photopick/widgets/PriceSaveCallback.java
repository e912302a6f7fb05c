package com.lanrerex.photopick.widgets;

import com.lanrerex.kkzxysb.api.ApiResponseCallback;
import com.lanrerex.kkzxysb.api.PatientsDao;
import com.lanrerex.photopick.base.DoctorApp;
import com.lanrerex.kkzxysb.model.ResponseEntity;
import com.lanrerex.kkzxysb.model.event.TWPriceSetttingEvent;
import com.lanrerex.kkzxysb.util.Logger;
import com.lanrerex.kkzxysb.util.ToastUtil;

import de.greenrobot.event.EventBus;

/**
 * Handles the server reply to PriceItemView.saveDetail. On success, savedPriceDetail is made to
 * refer to the edited priceDetail and is stored through PatientsDao. A TWPriceSetttingEvent is
 * then posted with getServiceSettingCount, which runs after the store update and so reflects this
 * change. On error, a network toast is shown, and the checkbox and price are put back from
 * savedPriceDetail.
 */
class PriceSaveCallback extends ApiResponseCallback<String> {
    final PriceItemView priceItem;

    PriceSaveCallback(PriceItemView i, String apiMethod, Class<String> dataClass) {
        super(apiMethod, dataClass);
        priceItem = i;
    }
    @Override
    public void onEntityReceived(ResponseEntity<String> entity) {
        Logger.debug("修改成功");
        priceItem.savedPriceDetail = priceItem.priceDetail;
        PatientsDao.getInstance().updateRecord(priceItem.savedPriceDetail);
        EventBus.getDefault().post(new TWPriceSetttingEvent(priceItem.getServiceSettingCount()));

    }

    @Override
    public void onError(String msg) {
        try {
            // Nothing is restored when the view has no context, and any exception during the
            // restore is swallowed.
            if (priceItem.getContext() != null) {
                ToastUtil.showText(DoctorApp.getInstance().getApplicationContext(), "修改失败，请检查网络");
                if ("N".equals(priceItem.savedPriceDetail.getZXZT())) {
                    // setChecked fires only the check listener, not the click listener, so
                    // restoring the checkbox does not start another save.
                    priceItem.checkBox.setChecked(false);
                } else {
                    priceItem.checkBox.setChecked(true);
                }
                priceItem.priceEdit.setText(priceItem.formatPrice(priceItem.savedPriceDetail.getZXFY()));
            }
        } catch (Exception e) {
        }
    }
}
