/*
 * Handles the response for the first report record, sends one session to the activity and keeps
 * the adapter's report info in step. Data present: the ReportInfo is turned into a session with
 * toIMSession(1) and stored on the adapter. Empty body: a session is built with buildReportSession
 * and the adapter's report info is cleared. Error: the built session is sent and the report info
 * stays as it was.
 */
package com.lanrerex.doctor;

import com.lanrerex.kkzxysb.api.ApiResponseCallback;
import com.lanrerex.kkzxysb.model.IMSession;
import com.lanrerex.kkzxysb.model.ReportInfo;
import com.lanrerex.kkzxysb.model.ResponseEntity;
import com.lanrerex.kkzxysb.util.Logger;

class FirstReportCallback extends ApiResponseCallback<ReportInfo> {



    final DoctorVersionInformationActivity activity;

    FirstReportCallback(DoctorVersionInformationActivity doctorversioninformationactivity, String s, Class class1) {
        super(s, class1);
        activity = doctorversioninformationactivity;
    }

    @Override
    public void onEntityReceived(ResponseEntity<ReportInfo> responseentity) {
        IMSession imsession = new IMSession();
        IMSession imsession1;
        if (responseentity.data != null) {
            Logger.debug(responseentity.data.toString());
            imsession1 = responseentity.data.toIMSession(1);
            // The adapter keeps a reference to the received report, so later reads of its report
            // info see this response.
            activity.messageAdapter.setReportInfo(responseentity.data);
        } else {
            imsession1 = activity.buildReportSession(imsession);
            // Cleared so an empty response does not leave the report from an earlier call on the
            // adapter.
            activity.messageAdapter.setReportInfo((ReportInfo) null);
        }
        activity.sendSession(imsession1);
    }

    @Override
    public void onError(String s) {
        Logger.debug("\u83B7\u53D6\u7B2C\u4E00\u6761\u514D\u8D39\u54A8\u8BE2\u4FE1\u606F\u5931\u8D25");
        // Unlike the empty-body path, this does not reset the adapter's report info.
        activity.sendSession(activity.buildReportSession(new IMSession()));
    }
}
