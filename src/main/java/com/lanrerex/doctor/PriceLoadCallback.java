/*
 * Applies the server's price list. The cached ConsultPriceDetail rows are replaced with the reply,
 * read back from the store into the activity, and shown unless the activity is destroyed. A
 * failure hides the dialog and shows a toast, again only while the activity is not destroyed.
 */
package com.lanrerex.doctor;

import com.lanrerex.kkzxysb.api.ApiResponseCallback;
import com.lanrerex.kkzxysb.api.PatientsDao;
import com.lanrerex.photopick.base.DoctorApp;
import com.lanrerex.kkzxysb.model.ConsultPriceDetail;
import com.lanrerex.kkzxysb.model.ResponseEntity;
import com.lanrerex.kkzxysb.util.ToastUtil;

import java.lang.reflect.Type;
import java.util.List;

class PriceLoadCallback extends
        ApiResponseCallback<List<ConsultPriceDetail>> {
    final PriceLoadTask owner;

    PriceLoadCallback(PriceLoadTask task, String type, Type typeToken) {
        super(type, typeToken);
        this.owner = task;
    }

    @Override
    public void onEntityReceived(
            ResponseEntity<List<ConsultPriceDetail>> response) {
        this.owner.owner.hideLoadingDialog();
        if (response != null) {
            PatientsDao.getInstance().replaceAll(ConsultPriceDetail.class,
                    response.data);
            // The list is read back from the store rather than taken from response.data, so the
            // screen shows what the cache now holds.
            this.owner.owner.priceDetails = PatientsDao.getInstance().findAll(
                    ConsultPriceDetail.class);
            if (!this.owner.owner.destroyed) {
                this.owner.owner.refreshPriceList();
            }
        }
    }

    @Override
    public void onError(String message) {
        if (!this.owner.owner.destroyed) {
            this.owner.owner.hideLoadingDialog();
            ToastUtil.showText(
                    DoctorApp.getInstance().getApplicationContext(),
                    "获取服务定价失败，请检查网络");
        }
    }
}
