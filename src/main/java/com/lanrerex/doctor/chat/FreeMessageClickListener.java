/*
 * Handles clicks on one chat message row by its HFLB type code. It reads the adapter's listeners
 * at click time, so listeners set after binding still receive clicks.
 */
package com.lanrerex.doctor.chat;

import android.view.View;

import com.lanrerex.kkzxysb.enums.FreeMsgType;
import com.lanrerex.kkzxysb.model.ZXXXList;

/**
 * 聊天列表项点击事件监听：文字消息与图片消息分别交给对应的监听器
 *
 */
class FreeMessageClickListener implements View.OnClickListener {
    private final ChatAdapter adapter;
    private final ZXXXList message;

    FreeMessageClickListener(ChatAdapter adapter, ZXXXList message) {
        this.adapter = adapter;
        this.message = message;
    }

    @Override
    public void onClick(View v) {
        // A text message passes HFWT to voiceListener.onItemAction, and an image passes TPXZLJ to
        // imageListener. Any other type code, or a null listener, makes the click do nothing.
        if (message.getHFLB()== FreeMsgType.Text.getCode()) {
            if (adapter.voiceListener != null) {
                adapter.voiceListener.onItemAction(message.getHFWT(),message);
            }
        } else if (message.getHFLB()== FreeMsgType.Image.getCode()) {
                if(adapter.imageListener!=null){
                    adapter.imageListener.onItemSelected(message.getTPXZLJ(), message);
                }
            }

    }

}
