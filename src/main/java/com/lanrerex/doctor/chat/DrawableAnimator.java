/*
 * Animates a TextView's right-hand compound drawable by cycling through a fixed array of four
 * drawable resources, reposting itself on the adapter's handler every 300 ms. It holds the view
 * only weakly and stops reposting once the view is gone; otherwise it keeps running until it is
 * removed from the handler.
 */
package com.lanrerex.doctor.chat;

import android.widget.TextView;

import com.lanrerex.doctor.R;

import java.lang.ref.WeakReference;

/**
 * 帧动画
 */
class DrawableAnimator implements Runnable {
    WeakReference<TextView> textRef;
    int[]                   drawables;
    int                     index;

    final ChatMessageAdapter adapter;

    public DrawableAnimator(ChatMessageAdapter adapter, TextView tv) {
        this.adapter = adapter;
        drawables = new int[] { R.drawable.icon_soundplay_channel_dialog_3,
                R.drawable.icon_soundplay_channel_dialog_2, R.drawable.icon_soundplay_channel_dialog_1,
                2130837571 };
        index = 0;
        textRef = new WeakReference<TextView>(tv);
    }

    @Override
    public void run() {

        if (textRef.get() != null) {
            textRef.get().setCompoundDrawablesWithIntrinsicBounds(0, 0, drawables[index], 0);

            // The index wraps 0, 1, 2, 3, then back to 0.
            index++;
            index %= drawables.length;
            adapter.handler.postDelayed(this, 300);
        }
    }

}
