// Stand-in for the Yuntongxun IM SDK (com.yuntongxun.ecsdk.core.timer): called on each tick of a RecordTimer;
// returning false stops the timer.
package com.yuntongxun.ecsdk.core.timer;

public interface RecordTimerCallback {
    boolean onTimerExpired();
}
