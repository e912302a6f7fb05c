/*
 * Forwards a click to one of two ChatMessageAdapter listeners chosen by mode: 0 goes to
 * viewClickListener and 1 to itemClickListener. Any other mode, or a null listener, drops the
 * click.
 */
package com.lanrerex.doctor.chat;

import android.view.View;

class ViewTypeClickListener implements View.OnClickListener {

    /**
     * 类型，0 或 1
     */
    private final int mode;

    final ChatMessageAdapter adapter;

    ViewTypeClickListener(ChatMessageAdapter adapter, int mode) {
        this.adapter = adapter;
        this.mode = mode;
    }

    @Override
    public void onClick(View v) {
        if (mode == 0 && adapter.viewClickListener != null) {
            adapter.viewClickListener.onClick(v);
        }else if (mode == 1 && adapter.itemClickListener != null) {
            adapter.itemClickListener.onClick(v);
        }
    }
}
