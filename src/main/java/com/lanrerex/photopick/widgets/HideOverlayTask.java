/*
 * Hides the record panel of the VoiceRecordButton reached through the given touch listener, which
 * posts this task shortly after a recording ends.
 */
package com.lanrerex.photopick.widgets;

import android.view.View;

class HideOverlayTask implements Runnable  {
    final VoiceTouchListener owner;

    HideOverlayTask(VoiceTouchListener voiceTouchListener) {
        owner = voiceTouchListener;
    }
    @Override
    public void run() {
        owner.owner.recordPanel.setVisibility(View.GONE);
    }
}
