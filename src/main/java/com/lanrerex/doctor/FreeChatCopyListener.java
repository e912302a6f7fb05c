/*
 * When the copy popup is confirmed, copies the activity's draftText to the clipboard and shows a
 * confirmation toast, reaching the activity through the popup listener.
 */
package com.lanrerex.doctor;

import com.lanrerex.kkzxysb.util.ClipboardUtil;
import com.lanrerex.photopick.widgets.ActionConfirmCallback;

class FreeChatCopyListener implements ActionConfirmCallback {
	final FreeChatCopyPopupListener popup;

	FreeChatCopyListener(FreeChatCopyPopupListener popupListener) {
		popup = popupListener;
	}

	public void onConfirm() {
		ClipboardUtil.copy(popup.activity, popup.activity.draftText);
		popup.activity.showToast("内容已复制!");
	}
}
