/*
 * Loads the setup screen's service data. It parses the reply into ServiceDataAll, stores it on the
 * activity along with its telephone and image settings, and passes its count to updateCount.
 */
package com.lanrerex.doctor;

import com.lanrerex.kkzxysb.api.ApiResponseCallback;
import com.lanrerex.kkzxysb.model.ResponseEntity;
import com.lanrerex.kkzxysb.model.ServiceDataAll;
import com.lanrerex.kkzxysb.util.ToastUtil;

import org.json.JSONArray;
import org.json.JSONException;

class SetUpLoadCallback extends ApiResponseCallback<ServiceDataAll> {
    final DoctorVersionSetUpActivity owner;
    SetUpLoadCallback(DoctorVersionSetUpActivity owner, String typeName, Class<?> entityClass) {
        super(typeName, entityClass);
        this.owner=owner;
    }
    @Override
    protected String extractField(JSONArray jsonArray, String field) throws JSONException {
        return jsonArray.getJSONObject(0).toString();
    }
    @Override
    public void onEntityReceived(ResponseEntity<ServiceDataAll> response) {
        owner.serviceData = response.data;
        // These two items are what OpenTelephoneClick and OpenImageClick later pass to their
        // screens.
        owner.dhTimeItem = owner.serviceData.getServiceSettings();
        owner.twTimeItem = owner.serviceData.getTWServiceSettings();

        owner.updateCount(owner.serviceData.getCount());

        owner.hideLoadingDialog();
    }

    @Override
    public void onError(String msg) {
        // On failure both service entries are made unclickable, so their screens cannot be opened
        // without loaded data.
        ToastUtil.showLongText(owner.activity, msg);
        owner.dhServiceView.setClickable(false);
        owner.twServiceLayout.setClickable(false);
        owner.hideLoadingDialog();
    }
}
