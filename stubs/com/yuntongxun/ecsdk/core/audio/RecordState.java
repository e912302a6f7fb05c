// Stand-in for the Yuntongxun IM SDK (com.yuntongxun.ecsdk.core.audio): the state of an AudioRecorder.
package com.yuntongxun.ecsdk.core.audio;

public enum RecordState { RECORDING, STOPPED }
