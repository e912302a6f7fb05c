/*
 * Send-button handler. When a send listener is set, it rejects blank text or text over 2048
 * characters with a toast, keeping the field's text, and otherwise passes the text on. After a
 * send, or when no listener is set, it clears the field.
 */
package com.lanrerex.photopick.widgets;

import android.view.View;

import com.lanrerex.kkzxysb.util.ToastUtil;

class SendClickListener implements View.OnClickListener {

	final ChatInputPanel panel;

	SendClickListener(ChatInputPanel chatInputPanel) {
		panel = chatInputPanel;
	}

	@Override
	public void onClick(View v) {
		if (panel.sendListener != null) {
			String content = panel.inputField.getText().toString();
			// Whitespace-only text counts as empty.
			if (content.trim().length() == 0) {
				ToastUtil.showLongText(panel.activity, "消息内容不能为空");
				return;
			}
			// Length is measured on the untrimmed text: 2048 characters are sent and 2049 are
			// rejected.
			if (content.length() > 2048) {
				ToastUtil.showLongText(panel.activity, "超过2048字数限制");
				return;
			}
			panel.sendListener.onSend(v, content);
		}
		panel.inputField.setText("");
		panel.logAction("btn_send");
	}
}
