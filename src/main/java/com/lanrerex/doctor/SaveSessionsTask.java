/*
 * Saves or updates two IMSession objects in order through ImDao, then reloads the information
 * activity's message list once for the logged-in doctor.
 */
package com.lanrerex.doctor;

import com.lidroid.xutils.exception.DbException;
import com.lanrerex.kkzxysb.api.ImDao;
import com.lanrerex.kkzxysb.model.IMSession;

class SaveSessionsTask implements Runnable
{
    final DoctorVersionInformationActivity activity;
    private final IMSession session;
    private final IMSession secondSession;

    SaveSessionsTask(DoctorVersionInformationActivity doctorversioninformationactivity, IMSession imsession, IMSession imsession1)
    {
        super();
        activity = doctorversioninformationactivity;
        session = imsession;
        secondSession = imsession1;
    }

    public void run()
    {
        try
        {
            ImDao.getInstance().saveOrUpdateSession(session);
            // Both writes share one try block, so if the first throws DbException the second
            // session is not saved.
            ImDao.getInstance().saveOrUpdateSession(secondSession);
        }
        catch (DbException e)
        {
            e.printStackTrace();
        }
        // Runs after both success and failure, and needs a cached doctor record because
        // getDoctorInfo() is not null-checked.
        activity.loadMessageList(activity.getDoctorApp().getDoctorInfo().getYSBH());
    }
}
