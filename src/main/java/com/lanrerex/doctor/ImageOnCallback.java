/*
 * Handles the reply to turning the image service on. On success it hides the loading dialog, sets
 * SFTGTWZXFW to Y and calls saveDoctorInfo. On error it reverts the checkbox and shows the
 * message.
 */
package com.lanrerex.doctor;

import com.lanrerex.kkzxysb.api.ApiResponseCallback;
import com.lanrerex.kkzxysb.model.ResponseEntity;
import com.lanrerex.kkzxysb.util.ToastUtil;

class ImageOnCallback extends ApiResponseCallback<String> {

    ImageOnCallback(ImageSwitchClick owner, String typeName, Class<?> entityClass) {
        super(typeName, entityClass);
        this.owner = owner;
    }

    final ImageSwitchClick owner;

    @Override
    public void onEntityReceived(ResponseEntity<String> response) {
        owner.owner.hideLoadingDialog();
        // The flag is written only once the server accepts the request, and saveDoctorInfo runs
        // after it so that the Y is included.
        owner.owner.doctorInfo.setSFTGTWZXFW("Y");
        owner.owner.saveDoctorInfo();

    }

    @Override
    public void onError(String msg) {
        // Undoes the toggle the click already applied, so the checkbox shows the state from before
        // the click.
        owner.owner.twCheckBox.setChecked(!owner.owner.twCheckBox.isChecked());
        owner.owner.hideLoadingDialog();
        ToastUtil.showLongText(owner.owner.activity, msg);


    }
}
