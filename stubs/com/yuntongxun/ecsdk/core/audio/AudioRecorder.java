// Stand-in for the Yuntongxun IM SDK (com.yuntongxun.ecsdk.core.audio): records the microphone into a file with
// android.media.MediaRecorder (AAC in MPEG-4); a preset is the sample rate.
package com.yuntongxun.ecsdk.core.audio;

import android.media.MediaRecorder;

import java.io.IOException;

class AudioRecorder {
    static final int[] PRESETS = {8000, 11025, 16000, 22050, 44100};

    private final MediaRecorder recorder = new MediaRecorder();
    private RecordState state = RecordState.STOPPED;
    private int sampleRate;
    private String outputFile;
    private String sessionId;

    void setPreset(int sampleRate) {
        this.sampleRate = sampleRate;
    }

    void setSessionId(String sessionId) {
        this.sessionId = sessionId;
    }

    void setOutputFile(String file) {
        this.outputFile = file;
    }

    void prepare() {
        recorder.setAudioSource(MediaRecorder.AudioSource.MIC);
        recorder.setOutputFormat(MediaRecorder.OutputFormat.MPEG_4);
        recorder.setAudioEncoder(MediaRecorder.AudioEncoder.AAC);
        recorder.setAudioSamplingRate(sampleRate);
        recorder.setOutputFile(outputFile);
        try {
            recorder.prepare();
        } catch (IOException e) {
            throw new IllegalStateException("cannot record to " + outputFile + " (session " + sessionId + ")", e);
        }
    }

    void start() {
        recorder.start();
        state = RecordState.RECORDING;
    }

    void stop() {
        recorder.stop();
        state = RecordState.STOPPED;
    }

    void release() {
        recorder.release();
        state = RecordState.STOPPED;
    }

    RecordState getState() {
        return state;
    }

    double getAmplitude() {
        return recorder.getMaxAmplitude();
    }
}
