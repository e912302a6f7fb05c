/*
 * Clears longPressed; posted one second after a press starts, it marks the recording as long
 * enough to keep.
 */
package com.lanrerex.photopick.widgets;

class ResetPressFlagTask implements Runnable {
    final VoiceRecordButton owner;

    ResetPressFlagTask(VoiceRecordButton voiceRecordButton) {
        owner = voiceRecordButton;
    }
    @Override
    public void run() {
        owner.longPressed = false;
    }
}
