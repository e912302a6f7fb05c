/*
 * Drives press-to-record on the voice button. Pressing starts a recording, shows the panel and
 * arms a one-second timer. Moving switches the cancel hint depending on whether the finger is
 * within recordButton. Releasing either deletes the file or stops it and reports it to the
 * callback. longPressed is set on press and cleared by ResetPressFlagTask, so a release before
 * that timer fires counts as too short.
 */
package com.lanrerex.photopick.widgets;

import android.os.Environment;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Toast;

class VoiceTouchListener implements View.OnTouchListener {
    final VoiceRecordButton owner;

    VoiceTouchListener(VoiceRecordButton voiceRecordButton){
        owner = voiceRecordButton;
    }
    @Override
    public boolean onTouch(View v, MotionEvent e) {
        // Without external storage, each touch only shows a toast and nothing is recorded.
        if (!Environment.getExternalStorageDirectory().exists()) {
            Toast.makeText(owner.activity, "请插入SDCard", Toast.LENGTH_LONG).show();
        } else {
            switch (e.getAction()) {
                case MotionEvent.ACTION_DOWN:
                    owner.log("onTouch down");
                    // recordStarted guards the release and cancel branches, so a failed start
                    // never leads to stopping or deleting a file.
                    owner.recordStarted = owner.startRecording();
                    if (owner.recordStarted) {
                        owner.recordPanel.setVisibility(View.VISIBLE);
                        owner.showCancelHint(false);
                        owner.longPressed = true;
                        // For the first 1000 ms longPressed stays true, and a release during that
                        // time is treated as too short.
                        owner.handler.postDelayed(owner.longPressTask, 1000);
                    }
                    break;
                case MotionEvent.ACTION_MOVE:
                    // The button bounds are recomputed in window coordinates on every move, and
                    // isInside tests the one-pixel square at the raw touch point against them.
                    owner.recordButton.getLocationInWindow(owner.location);
                    owner.bounds.set(owner.location[0], owner.location[1],
                            owner.location[0] + owner.recordButton.getWidth(), owner.location[1] + owner.recordButton.getHeight());
                    // The cancel icon becomes visible here, and the release branch checks that
                    // icon to decide whether to discard the recording.
                    if (owner.isInside(owner.bounds, e.getRawX(), e.getRawY())) {
                        owner.log("inside");
                        owner.showCancelHint(true);
                    } else {
                        owner.log("outside");
                        owner.showCancelHint(false);
                    }
                    break;
                case MotionEvent.ACTION_UP:
                    owner.log("onTouch up");

                    // The panel is hidden at once and, when a recording started, again 10 ms later
                    // through HideOverlayTask.
                    owner.recordPanel.setVisibility(View.GONE);
                    if (owner.recordStarted) {
                        // A press shorter than one second is deleted with a too-short toast,
                        // wherever the finger is released.
                        if (owner.longPressed) {
                            Toast.makeText(owner.activity, "录音时间太短", Toast.LENGTH_SHORT).show();
                            owner.stopRecording(true);
                        } else if (owner.cancelIcon.getVisibility() == View.VISIBLE) {
                            // Released over the cancel area ("松手取消"): the file is deleted and
                            // nothing is sent.
                            owner.stopRecording(true);
                        } else {
                            owner.stopRecording(false);

                            // on releasing the button, number of secs recorded; file path of the
                            // record is called back.
                            if (owner.recordCallback != null) {
                                long now = System.currentTimeMillis();
                                // The duration is truncated to whole seconds since startRecording
                                // set startTime, so a 2.9 s recording reports 2.
                                owner.recordCallback.onRecordFinished(owner.recorder.getFilePath(), (now - owner.startTime) / 1000);
                            }
                        }

                        // Removing longPressTask stops it from clearing longPressed after the
                        // release.
                        owner.handler.removeCallbacks(owner.longPressTask);
                        owner.recordPanel.postDelayed(new HideOverlayTask(this), 10);
                    }
                    break;
                case MotionEvent.ACTION_CANCEL:
                    owner.log("onTouch cancel");
                    owner.recordPanel.setVisibility(View.GONE);
                    if (owner.recordStarted) {
                        // A cancelled gesture always discards the recording.
                        owner.stopRecording(true);
                        owner.handler.removeCallbacks(owner.longPressTask);
                    }
                    break;
                default:
                    break;
            }
        }

        // Returning false leaves the event to the view's own touch handling.
        return false;
    }
}
