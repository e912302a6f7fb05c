/*
 * Completes the save of the doctor's specialty text. On success the edited text goes into the
 * cached doctor record, the record is saved through the app, the activity refreshes and the screen
 * finishes with the text under "return_goodat". On error a toast shows the server message or a
 * fixed default, and the screen stays open.
 */
package com.lanrerex.doctor;

import android.content.Intent;

import com.lanrerex.kkzxysb.api.ApiResponseCallback;
import com.lanrerex.kkzxysb.model.ResponseEntity;
import com.lanrerex.kkzxysb.util.Logger;
import com.lanrerex.kkzxysb.util.ToastUtil;

class GoodAtSaveCallback extends ApiResponseCallback<String> {
    final DoctorVersionGoodAtEditActivity activity;

    GoodAtSaveCallback(DoctorVersionGoodAtEditActivity doctorversiongoodateditactivity, String s, Class class1) {
        super(s, class1);
        activity = doctorversiongoodateditactivity;
    }

    @Override
    public void onEntityReceived(ResponseEntity<String> responseentity) {
        // The loading dialog is closed first on both paths.
        activity.hideLoadingDialog();
        if (responseentity.data != null)
            Logger.debug(responseentity.data.toString());
        // The value comes from the edit box, not the response, so what is saved is whatever the
        // field holds when the response arrives.
        activity.doctorInfo.setSC(activity.goodAtEdit.getText().toString());
        activity.getDoctorApp().saveDoctorInfo(activity.doctorInfo);
        activity.updateDoctorInfo();
        Intent intent = new Intent();
        intent.putExtra("return_goodat", activity.goodAtEdit.getText().toString());
        // -1 equals Activity.RESULT_OK, which tells the caller to read "return_goodat".
        activity.setResult(-1, intent);
        activity.finish();
    }

    @Override
    public void onError(String s) {
        activity.hideLoadingDialog();
        // A null or empty message is replaced by a fixed default before the toast.
        if (s == null || s.equals(""))
            s = "修改失败";
        ToastUtil.showLongText(activity.activity, s);
    }
}
