// Stand-in for the Yuntongxun IM SDK (com.yuntongxun.ecsdk.core.audio): hears AudioRecordManager's recording.
package com.yuntongxun.ecsdk.core.audio;

public interface AmplitudeListener {
    void onAmplitude(double amplitude);

    void onTimeout();

    void onRecordComplete();
}
