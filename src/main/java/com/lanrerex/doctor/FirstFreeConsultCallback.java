/*
 * Handles the response for the first free consultation record and always ends by passing one
 * session to the activity's sendSession. A returned WTJBXX is turned into a session with
 * toIMSession(1). An empty body or an error instead uses the activity's buildConsultSession on a
 * fresh IMSession, so a session is sent even when the request fails.
 */
package com.lanrerex.doctor;

import com.lanrerex.kkzxysb.api.ApiResponseCallback;
import com.lanrerex.kkzxysb.model.IMSession;
import com.lanrerex.kkzxysb.model.ResponseEntity;
import com.lanrerex.kkzxysb.model.WTJBXX;
import com.lanrerex.kkzxysb.util.Logger;

class FirstFreeConsultCallback extends ApiResponseCallback<WTJBXX> {



    final DoctorVersionInformationActivity activity;

    FirstFreeConsultCallback(DoctorVersionInformationActivity doctorversioninformationactivity, String s, Class class1) {
        super(s, class1);
        activity = doctorversioninformationactivity;
    }

    @Override
    public void onEntityReceived(ResponseEntity<WTJBXX> responseentity) {
        // Created on every call but used only when the body carries no data.
        IMSession imsession = new IMSession();
        IMSession imsession1;
        if (responseentity.data != null) {
            Logger.debug(responseentity.data.toString());
            imsession1 = responseentity.data.toIMSession(1);
        } else {
            imsession1 = activity.buildConsultSession(imsession);
        }
        activity.sendSession(imsession1);
    }

    @Override
    public void onError(String s) {
        Logger.debug("\u83B7\u53D6\u7B2C\u4E00\u6761\u514D\u8D39\u54A8\u8BE2\u4FE1\u606F\u5931\u8D25");
        // The error text is not shown to the user; the fallback session is still sent.
        activity.sendSession(activity.buildConsultSession(new IMSession()));
    }
}
