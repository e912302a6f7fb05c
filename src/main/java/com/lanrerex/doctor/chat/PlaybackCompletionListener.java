/*
 * When playback ends, cancels the adapter's pending progressTask on its handler and resets the
 * given TextView's right drawable to a fixed sound icon.
 */
package com.lanrerex.doctor.chat;

import android.media.MediaPlayer;
import android.widget.TextView;

import com.lanrerex.doctor.R;

class PlaybackCompletionListener implements MediaPlayer.OnCompletionListener{
    private final TextView    textView;

    final ChatMessageAdapter adapter;

    PlaybackCompletionListener(ChatMessageAdapter adapter,TextView view) {
        this.adapter = adapter;
        this.textView = view;
    }

    @Override
    public void onCompletion(MediaPlayer mp) {
        // The queued task is removed before the icon is reset so it does not run again, and the
        // field is nulled to mark that no task is pending.
        if (adapter.progressTask != null) {
            adapter.handler.removeCallbacks(adapter.progressTask);
            adapter.progressTask = null;
        }
        textView.setCompoundDrawablesWithIntrinsicBounds(0, 0,
                R.drawable.icon_soundplay_channel_dialog_3, 0);
    }
}
