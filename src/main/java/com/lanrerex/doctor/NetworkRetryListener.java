/*
 * Maps each update-check outcome to the next startup step on the activity of the owning
 * DoctorInitRunnable. Cancel, error and no-update all post restartRunnable at once on the
 * activity's handler. A finished download posts a FinishRunnable after 1.5 seconds, and an exit
 * request ends the process.
 */
package com.lanrerex.doctor;

import com.lanrerex.kkzxysb.util.UpdateListener;

class NetworkRetryListener  implements UpdateListener
{

    final DoctorInitRunnable owner;

    NetworkRetryListener(DoctorInitRunnable doctorinitrunnable)
    {
        owner = doctorinitrunnable;
    }

    @Override
    public void onCancelled()
    {
        // A delay of 0 still queues the runnable, so it runs after this callback returns, not
        // inside it.
        owner.activity.handler.postDelayed(owner.activity.restartRunnable, 0L);
    }

    @Override
    public void onDownloadComplete()
    {
        // FinishRunnable receives this listener and runs 1500 ms later on the same handler.
        owner.activity.handler.postDelayed(new FinishRunnable(this), 1500L);
    }

    @Override
    public void onError()
    {
        owner.activity.handler.postDelayed(owner.activity.restartRunnable, 0L);
    }

    @Override
    public void onExitRequired()
    {
        // System.exit(0) stops the whole process at once, without the usual activity teardown.
        System.exit(0);
    }

    @Override
    public void onNoUpdate()
    {
        owner.activity.handler.postDelayed(owner.activity.restartRunnable, 0L);
    }
}
