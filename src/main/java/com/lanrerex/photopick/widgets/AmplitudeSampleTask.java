/*
 * Samples the recorder's amplitude, updates the owner's volume icon, then reposts the owner's
 * amplitudeTask after 300 ms, so sampling repeats until that task is removed from the handler.
 */
package com.lanrerex.photopick.widgets;

class AmplitudeSampleTask implements Runnable {
    final VoiceRecordButton owner;

    AmplitudeSampleTask(VoiceRecordButton voiceRecordButton){
        owner = voiceRecordButton;
    }
    @Override
    public void run() {
        double amplitude = owner.recorder.getAmplitude();
        owner.updateVolumeIcon(amplitude);
        owner.handler.postDelayed(owner.amplitudeTask, 300);
    }
}
