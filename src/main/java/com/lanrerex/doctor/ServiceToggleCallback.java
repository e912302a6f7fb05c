/*
 * Completes a change to whether the image-text consultation service is offered. On success the YN
 * value's name is stored in the doctor record's SFTGTWZXFW field and the record is saved through
 * the app. On error the state checkbox's checked value is inverted and the message is shown.
 */
package com.lanrerex.doctor;

import com.lanrerex.kkzxysb.api.ApiResponseCallback;
import com.lanrerex.kkzxysb.enums.YN;
import com.lanrerex.kkzxysb.model.ResponseEntity;
import com.lanrerex.kkzxysb.util.ToastUtil;

class ServiceToggleCallback extends ApiResponseCallback<String> {

    private final YN type;

    final DoctorVersionImageCounselingActivity activity;

    ServiceToggleCallback(DoctorVersionImageCounselingActivity doctorversionimagecounselingactivity, String s, Class class1, YN yn) {
        super(s, class1);
        activity = doctorversionimagecounselingactivity;
        type = yn;
    }

    @Override
    public void onEntityReceived(ResponseEntity<String> responseentity) {
        activity.hideLoadingDialog();
        // name() stores the enum constant's identifier as the field's text.
        activity.doctorInfo.setSFTGTWZXFW(type.name());
        activity.getDoctorApp().saveDoctorInfo(activity.doctorInfo);
    }

    @Override
    public void onError(String s) {
        activity.hideLoadingDialog();
        // Inverting the box's current value undoes one earlier flip; the doctor record is not
        // changed on this path.
        activity.stateCheckBox.setChecked(!activity.stateCheckBox.isChecked());
        ToastUtil.showLongText(activity.activity, s);
    }
}
