package com.lanrerex.photopick.widgets;

/**
 * Listener to be called when voice record is done.
 */
public interface VoiceRecordCallback {
    /**
     * Called when record is done.
     *
     * @param fileName path of record file
     * @param duration duration of the record
     */
    void onRecordFinished(String fileName, long duration);
}
