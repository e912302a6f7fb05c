// Stand-in for the Yuntongxun IM SDK (com.yuntongxun.ecsdk.core.timer): a repeating timer on a Looper's thread.
package com.yuntongxun.ecsdk.core.timer;

import android.os.Handler;
import android.os.Looper;

public class RecordTimer {
    private final Handler handler;
    private final RecordTimerCallback callback;
    private final Runnable tick = new Runnable() {
        @Override
        public void run() {
            if (callback.onTimerExpired()) {
                handler.postDelayed(this, interval);
            }
        }
    };
    private long interval;

    public RecordTimer(Looper looper, RecordTimerCallback callback) {
        this.handler = new Handler(looper);
        this.callback = callback;
    }

    public void startTimer(long interval) {
        this.interval = interval;
        stopTimer();
        handler.postDelayed(tick, interval);
    }

    public void stopTimer() {
        handler.removeCallbacks(tick);
    }
}
