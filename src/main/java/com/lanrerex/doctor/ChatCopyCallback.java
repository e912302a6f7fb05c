/*
 * When the copy popup is confirmed, puts the activity's stored copyText on the clipboard and shows
 * a toast; ChatCopyListener sets that text beforehand.
 */
package com.lanrerex.doctor;

import com.lanrerex.kkzxysb.util.ClipboardUtil;
import com.lanrerex.photopick.widgets.ActionConfirmCallback;

class ChatCopyCallback implements ActionConfirmCallback {
    final ChatCopyListener listener;

    ChatCopyCallback(ChatCopyListener listener) {
        this.listener = listener;
    }

    @Override
    public void onConfirm() {
        ClipboardUtil.copy(listener.activity, listener.activity.copyText);
        listener.activity.showToast("内容已复制!");
    }
}
