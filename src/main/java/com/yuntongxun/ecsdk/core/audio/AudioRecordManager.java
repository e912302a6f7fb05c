/*
 * Manages one short voice recording at a time through a process-wide singleton. Starting creates
 * an AudioRecorder, arms a one-shot alarm about 60 seconds later, and starts a RecordTimer on a
 * dedicated handler thread whose TimeoutCallback reports amplitude. Stopping lowers a lock count
 * and releases the recorder. The alarm broadcast, caught by Receiver, marks a timeout and stops
 * the recording. Results reach the AmplitudeListener through notifyResult, and release tears down
 * the receiver, recorder, thread and alarm, then drops the singleton.
 */
package com.yuntongxun.ecsdk.core.audio;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.HandlerThread;
import android.os.Looper;
import android.os.SystemClock;

import com.yuntongxun.ecsdk.core.app.AppContext;
import com.yuntongxun.ecsdk.core.logging.LogUtil;
import com.yuntongxun.ecsdk.core.timer.RecordTimer;

/**
 * 短语音录制控制类
 */
public class AudioRecordManager {
    
    static final String TAG = LogUtil.getTag(AudioRecordManager.class);
    
    /**
     * Broadcast action names built from the package name in the constructor; they are null until
     * the first getInstance call.
     */
    public static String timeoutAction;
    
    public static String completeAction;
    
    private static AudioRecordManager instance = null;
    
    /**
     * Count of active starts: startRecording proceeds only at 0 and raises it to 1, and
     * stopRecording lowers it.
     */
    int lockCount = 0;
    AudioRecorder recorder;
    /**
     * Set by Receiver when the timeout alarm fires and cleared on each new start; notifyResult
     * uses it to choose onTimeout over onRecordComplete.
     */
    boolean timedOut = false;
    /**
     * 定时器.
     */
    private RecordTimer timer;
    AmplitudeListener amplitudeListener;
    private Context context = AppContext.getContext();
    /**
     * 闹钟.
     */
    private AlarmManager alarmManager;
    /**
     * 广播接收者.
     */
    private Receiver receiver;
    
    /**
     * 录音时使用.
     */
    private volatile Looper looper;
    private AudioRecordManager() {
        if (context == null) {
            throw new RuntimeException("mContext has not be null");
        }
        alarmManager = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);
        timeoutAction = AppContext.getPackageName() + ".intent.AUDIO_RECORD_TIME_OUT";
        completeAction = AppContext.getPackageName() + ".intent.AUDIO_RECORD_COMPLETE";
        IntentFilter filter = new IntentFilter(timeoutAction);
        filter.addAction(completeAction);
        receiver = new Receiver(this);
        context.registerReceiver(receiver, filter);
        LogUtil.verbose(TAG, "[AudioRecordManager - Construction method ] this buffer size : 0");
        // This thread's looper runs the RecordTimer callbacks off the caller's thread; getLooper
        // waits until the thread has prepared it.
        HandlerThread handlerThread = new HandlerThread("RecordService");
        handlerThread.start();
        this.looper = handlerThread.getLooper();
    }
    public static synchronized AudioRecordManager getInstance() {
        if (instance == null) {
            instance = new AudioRecordManager();
        }
        return instance;
    }
    
    void cancelAlarm(String action) {
        PendingIntent pendingIntent = PendingIntent.getBroadcast(context, 0, new Intent(
                action), PendingIntent.FLAG_CANCEL_CURRENT);
        this.alarmManager.cancel(pendingIntent);
    }
    private synchronized void startRecording(String file, String sessionId) {
      // Does nothing while a recorder exists in any state other than STOPPED, or while lockCount
      // is nonzero, so a second start during a recording is ignored.
      if (this.recorder == null || this.recorder.getState() == RecordState.STOPPED) {
          if (this.lockCount == 0) {
              this.timedOut = false;
              if (this.timer == null) {
                  this.timer = new RecordTimer(looper, new TimeoutCallback(this));
              }
              this.recorder = new AudioRecorder();
              this.recorder.setPreset(AudioRecorder.PRESETS[4]);
              this.recorder.setSessionId(sessionId);
              this.recorder.setOutputFile(file);
              this.recorder.prepare();
              this.recorder.start();
              int timeout = 60000;
              // For example, an elapsedRealtime of 5,000 ms gives a trigger at 65,100 ms;
              // ELAPSED_REALTIME alarms do not wake a sleeping device.
              long triggerAtTimeMillis = SystemClock.elapsedRealtime() + timeout + 100L;
              String action = timeoutAction;
              PendingIntent pendingIntent = PendingIntent.getBroadcast(context, 0, new Intent(
                      action), PendingIntent.FLAG_UPDATE_CURRENT);
              this.alarmManager.set(AlarmManager.ELAPSED_REALTIME, triggerAtTimeMillis, pendingIntent);
              if (this.timer != null) {
                  this.timer.startTimer(200L);
              }
              this.lockCount += 1;
          }
          LogUtil.debug(TAG, "initRecording mLocks " + this.lockCount);
      }
    }
    /**
     * With a listener set, a timeout reports onTimeout and returns at once, while completion
     * reports onRecordComplete and then stops the timer. With no listener, only the timer is
     * stopped.
     */
    final void notifyResult() {
        if (amplitudeListener != null) {
            if (this.timedOut) {
                LogUtil.verbose(TAG, "timeout: " + 60000);
                 amplitudeListener.onTimeout();
                 return;
            } else {
                LogUtil.verbose(TAG, "record complete");
                 amplitudeListener.onRecordComplete();
            }
        }
        if (this.timer != null) {
            this.timer.stopTimer();
        }
    }
    /**
     * Unregisters the receiver, stops the recorder only if it is still recording but releases it
     * in any case, quits the handler thread and cancels the alarm. Clearing instance lets the next
     * getInstance build a fresh manager.
     */
    public static void release() {
       if (instance != null) {
            if (instance.context != null) {
                instance.context.unregisterReceiver(instance.receiver);
                instance.receiver = null;
            }
            if (instance.recorder != null) {
                try {
                    if (instance.recorder.getState() == RecordState.RECORDING) {
                        instance.recorder.stop();
                    }
                } finally {
                    instance.recorder.release();
                }
            }
            if (instance.looper != null) {
                instance.looper.quit();
                instance.looper = null;
            }
            instance.cancelAlarm(AudioRecordManager.timeoutAction);
            instance.recorder = null;
            instance.amplitudeListener = null;
            instance = null;
        }
    }
    public final void setAmplitudeListener(AmplitudeListener amplitudeListener) {
        this.amplitudeListener = amplitudeListener;
    }
    public final void start(String file,String sessionId){
        this.startRecording(file,sessionId);
    }
    /**
     * On the recording path, with lockCount going from 1 to 0, the recorder is stopped, released
     * and cleared and the alarm is cancelled, and no result is reported. Otherwise, for example on
     * a later call after the recorder was cleared, lockCount resets to 0 and notifyResult reports
     * a timeout or completion.
     */
    public final synchronized void stopRecording() {
        if ((this.recorder != null)
                && (this.recorder.getState() == RecordState.RECORDING)) {
            this.lockCount -= 1;
            LogUtil.debug(TAG, "stopRecord mLocks " + this.lockCount);
            if (this.lockCount != 0) {
                return;
            }
            try {
                this.recorder.stop();
            } finally {
                this.recorder.release();
                this.recorder = null;
                cancelAlarm(timeoutAction);
            }
            return;
        }
        if (this.recorder != null) {
            this.recorder.release();
        }
        this.lockCount = 0;
        notifyResult();
    }
   
}
