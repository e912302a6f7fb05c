package com.lanrerex.photopick.widgets;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;

/**
 * Shows the send button while the input holds text, and the add button while it is empty.
 */
class InputTextWatcher implements TextWatcher {

	final ChatInputPanel panel;

	InputTextWatcher(ChatInputPanel chatInputPanel) {
		panel = chatInputPanel;
	}

	@Override
	public void beforeTextChanged(CharSequence s, int start, int count, int after) {
	}

	@Override
	public void onTextChanged(CharSequence s, int start, int before, int count) {
		boolean hasText = s.length() > 0;
		panel.sendButton.setVisibility(hasText ? View.VISIBLE : View.GONE);
		panel.addButton.setVisibility(hasText ? View.GONE : View.VISIBLE);
	}

	@Override
	public void afterTextChanged(Editable s) {
	}
}
