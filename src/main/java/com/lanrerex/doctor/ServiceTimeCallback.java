/*
 * Finishes a request that changes the image-text consultation service time, holding the chosen
 * TWServiceTimeItem. On success the hint shows the item's fee from TWZXFY and the unit text the
 * activity builds from TWLX. On error the loading dialog closes and a toast shows the message.
 */
package com.lanrerex.doctor;

import com.lanrerex.kkzxysb.api.ApiResponseCallback;
import com.lanrerex.kkzxysb.model.ResponseEntity;
import com.lanrerex.kkzxysb.model.TWServiceTimeItem;
import com.lanrerex.kkzxysb.util.ToastUtil;

class ServiceTimeCallback extends ApiResponseCallback<String> {

    private final TWServiceTimeItem item;
    final DoctorVersionImageCounselingActivity activity;

    ServiceTimeCallback(DoctorVersionImageCounselingActivity doctorversionimagecounselingactivity, String s, Class class1, TWServiceTimeItem twservicetimeitem) {
        super(s, class1);
        activity = doctorversionimagecounselingactivity;
        item = twservicetimeitem;
    }

    @Override
    public void onEntityReceived(ResponseEntity<String> responseentity) {
        activity.hideLoadingDialog();
        // The fee fills the first %s and toUnitText's result fills the second; the arguments are
        // given as an explicit Object array.
        activity.hintView.setText(String.format("%s 康币/ %s", new Object[]{
                item.getTWZXFY(), activity.toUnitText(item.getTWLX())
        }));
        // The item is kept and returned only after this request succeeds; on error neither the
        // hint nor the item changes.
        activity.applyItemResult(item);
    }

    @Override
    public void onError(String s) {
        activity.hideLoadingDialog();
        ToastUtil.showLongText(activity.activity, s);
    }
}
