/*
 * Handles the two recording broadcasts for AudioRecordManager: a timeout marks the recording as
 * timed out and stops it, and a completion asks the manager to report its result.
 */
package com.yuntongxun.ecsdk.core.audio;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.yuntongxun.ecsdk.core.logging.LogUtil;

/**
 * 接收录音超时与录音完成的广播
 */
final class Receiver extends BroadcastReceiver {
     final AudioRecordManager manager;
    
    public Receiver(AudioRecordManager manager) {
		super();
		this.manager = manager;
	}

	@Override
    public final void onReceive(Context context, Intent intent) {
         if (intent == null || context == null) {
            return;
        }
         // A null action becomes empty, so action.equals below cannot throw and simply matches
         // nothing.
         String action = intent.getAction() == null ? "" : intent.getAction();
        LogUtil.info(AudioRecordManager.TAG, "[AudioRecordManager - onReceive] action = " + action);
        if (action.equals(AudioRecordManager.timeoutAction)) {
            // A timeout that arrives with no active start is ignored.
            if (manager.lockCount == 0) {
                return;
            }
             manager.timedOut = true;
             manager.stopRecording();
             // stopRecording cancels the alarm only on its recording path, so this call also
             // cancels it on the other path.
             manager.cancelAlarm(AudioRecordManager.timeoutAction);
        } else if (AudioRecordManager.completeAction.equals(action)) {
            manager.notifyResult();
        }
    }
}
