/*
 * Handles the reply to turning the telephone service on. On success it hides the loading dialog,
 * sets SFTGZXFW to Y and calls saveDoctorInfo. On error it reverts the checkbox and shows the
 * message.
 */
package com.lanrerex.doctor;

import com.lanrerex.kkzxysb.api.ApiResponseCallback;
import com.lanrerex.kkzxysb.model.ResponseEntity;
import com.lanrerex.kkzxysb.util.ToastUtil;

class TelephoneOnCallback extends ApiResponseCallback<String> {
    TelephoneOnCallback(TelephoneSwitchClick owner, String typeName, Class<?> entityClass) {
        super(typeName, entityClass);
        this.owner = owner;
    }

    final TelephoneSwitchClick owner;

    @Override
    public void onEntityReceived(ResponseEntity<String> response) {
        owner.owner.hideLoadingDialog();
        // The flag is written only after the server accepts, and saveDoctorInfo runs after it so
        // that the Y is included.
        owner.owner.doctorInfo.setSFTGZXFW("Y");
        owner.owner.saveDoctorInfo();
    }

    @Override
    public void onError(String msg) {
        // Undoes the toggle the click already applied, so the checkbox matches its state from
        // before the click.
        owner.owner.serviceCheckBox.setChecked(!owner.owner.serviceCheckBox.isChecked());
        owner.owner.hideLoadingDialog();
        ToastUtil.showLongText(owner.owner.activity, msg);
    }
}
