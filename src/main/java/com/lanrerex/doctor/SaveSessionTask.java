/*
 * Saves or updates one IMSession through the ImDao singleton, then reloads the information
 * activity's message list for the logged-in doctor.
 */
package com.lanrerex.doctor;

import com.lidroid.xutils.exception.DbException;
import com.lanrerex.kkzxysb.api.ImDao;
import com.lanrerex.kkzxysb.model.IMSession;

class SaveSessionTask implements Runnable
{

    private final IMSession session;

    final DoctorVersionInformationActivity activity;

    SaveSessionTask(DoctorVersionInformationActivity doctorversioninformationactivity, IMSession imsession)
    {
        super();
        activity = doctorversioninformationactivity;
        session = imsession;
    }

    public void run()
    {
        try
        {
            ImDao.getInstance().saveOrUpdateSession(session);
        }
        catch (DbException e)
        {
            // A database failure is only printed; the list is reloaded anyway.
            e.printStackTrace();
        }
        // Requires a cached doctor record, since getDoctorInfo() is dereferenced here without a
        // null check.
        activity.loadMessageList(activity.getDoctorApp().getDoctorInfo().getYSBH());
    }
}
