/*
 * Opens the screen that matches the clicked session's info type. Free opens the free-consult list,
 * Im opens the chat screen with the session passed as "data", and ReportRead opens the report
 * list. The session is taken from the adapter at the clicked position, so the adapter's items must
 * be IMSession objects.
 */
package com.lanrerex.doctor;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.lanrerex.kkzxysb.enums.InfoType;
import com.lanrerex.kkzxysb.model.IMSession;

/**
 * 消息列表点击跳转
 *
 */
class InfoItemClickListener implements AdapterView.OnItemClickListener {
    final DoctorVersionInformationActivity activity;

    InfoItemClickListener(DoctorVersionInformationActivity doctorversioninformationactivity) {
        super();
        activity = doctorversioninformationactivity;
    }

    public void onItemClick(AdapterView<?> adapterview, View view, int j, long l) {
        IMSession imsession = (IMSession) adapterview.getAdapter().getItem(j);
        InfoType infotype = InfoType.fromCode(imsession.getInfoType());
        // Types with no case fall through, and the click does nothing.
        switch (infotype) {
            case Free:
                Intent intent = new Intent(activity, DoctorVersionFreeListActivity.class);
                activity.startActivity(intent);
                break;
            case Im:
                Intent intent1 = new Intent(activity, DoctorVersionDocChatActivity.class);
                // Only the Im branch passes the session on. It goes as a Serializable extra,
                // matching how ConsultMessageReceiver reads an IMSession back.
                intent1.putExtra("data", imsession);
                activity.startActivity(intent1);
                break;
            case ReportRead:
                Intent intent2 = new Intent(activity, DoctorVersionReportListActivity.class);
                activity.startActivity(intent2);
                break;
        }
    }
}
