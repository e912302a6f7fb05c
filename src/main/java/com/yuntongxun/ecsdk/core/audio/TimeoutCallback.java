package com.yuntongxun.ecsdk.core.audio;

import com.yuntongxun.ecsdk.core.logging.LogUtil;
import com.yuntongxun.ecsdk.core.timer.RecordTimerCallback;

/**
 * 录音中定时回报音量
 */
final class TimeoutCallback implements RecordTimerCallback {
    final AudioRecordManager manager;
    TimeoutCallback(AudioRecordManager manager) {
        super();
        this.manager = manager;
    }

    /**
     * Called on each timer tick. The amplitude is reported as returned by the recorder.
     * Returns true whether or not recording is active.
     */
    @Override
	public final boolean onTimerExpired() {
    	if ((manager.recorder != null)
                && (manager.recorder.getState() == RecordState.RECORDING)) {
            double amplitude = manager.recorder.getAmplitude();
            if (manager.amplitudeListener != null) {
                LogUtil.verbose(AudioRecordManager.TAG, "amplitude: " + amplitude);
                manager.amplitudeListener.onAmplitude(amplitude);
            }
            return true;
        }
        return true;
	}
}
