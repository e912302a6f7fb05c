/*
 * Keeps the information screen's session list in step with three broadcast actions. A new-message
 * broadcast reloads the whole list for the logged-in doctor. A read-message broadcast merges the
 * carried session into the adapter, updating a matching entry in place or appending a new one. A
 * free-message broadcast passes the message text to the activity. Each branch returns when done,
 * so one intent runs at most one branch.
 */
package com.lanrerex.doctor;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import com.lanrerex.kkzxysb.model.IMSession;
import com.lanrerex.kkzxysb.model.YSJBXX;

import java.util.Iterator;

class ConsultMessageReceiver extends BroadcastReceiver
{

    final DoctorVersionInformationActivity activity;

    ConsultMessageReceiver(DoctorVersionInformationActivity doctorversioninformationactivity)
    {
        super();
        activity = doctorversioninformationactivity;
    }

    public void onReceive(Context context, Intent intent)
    {
        if (intent.getAction().equals("com.lanrerex.kkzxysb.action.ACTION_TEXT_IMAGE_CONSULT_NEW_MESSAGE_RECEIVE"))
        {
            String s = intent.getStringExtra("sessionId");
            activity.showToast2((new StringBuilder()).append("onReceive ").append(s).toString());
            YSJBXX ysjbxx = activity.getDoctorApp().getDoctorInfo();
            // Without a cached doctor record the list is not reloaded; only the toast appears.
            if (ysjbxx != null)
                activity.loadMessageList(ysjbxx.getYSBH());
            return;
        }
        if (intent.getAction().equals("com.lanrerex.kkzxysb.action.ACTION_TEXT_IMAGE_CONSULT_READ_MESSAGE"))
        {
            // The "data" extra carries a serialized IMSession, the same type InfoItemClickListener
            // puts under "data".
            IMSession imsession = (IMSession) intent.getSerializableExtra("data");
            boolean flag = false;
            // Linear scan over the adapter's own list; the loop exits at the first match, so a
            // duplicate entry further down is left untouched.
            Iterator iterator = activity.messageAdapter.getSessions().iterator();
            do
            {
                if (!iterator.hasNext())
                    break;
                IMSession imsession2 = (IMSession) iterator.next();
                // same session, and both order numbers empty or equal
                if (imsession2.getSessionId().equals(imsession.getSessionId()) && (TextUtils.isEmpty(imsession2.getDDBH()) && TextUtils.isEmpty(imsession.getDDBH()) || (TextUtils.isEmpty(imsession2.getDDBH()) ? imsession.getDDBH().equals(imsession2.getDDBH()) : imsession2.getDDBH().equals(imsession.getDDBH()))))
                {
                    // The match is edited in place: unread count reset to 0 and the preview fields
                    // copied from the broadcast, so a refresh is enough to redraw it.
                    imsession2.setUnreadCount(0);
                    imsession2.setDateTime(imsession.getDateTime());
                    imsession2.setMsgType(imsession.getMsgType());
                    imsession2.setText(imsession.getText());
                    imsession2.setHeadImage(imsession.getHeadImage());
                    imsession2.setName(imsession.getName());
                    flag = true;
                    break;
                }
            } while (true);
            // With no match the broadcast session is new to the list and is added rather than
            // refreshed.
            if (!flag)
                activity.messageAdapter.addSession(imsession);
            else
                activity.messageAdapter.refresh();
            return;
        }
        if ("com.lanrerex.kkzxysb.jpush.FREE_MESSAGE_RECEIVED_ACTION".equals(intent.getAction()))
        {
            String s1 = intent.getStringExtra("message");
            activity.sendFreeMessage(s1);
        }
    }
}
