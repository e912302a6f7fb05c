/*
 * Handler for the "add" button. It flips the button's selected state and shows the Function tab of
 * the media bar when the button becomes selected, or hides the bar when it is deselected. Either
 * way it reports the new state to the toggle listener, forces keyboard mode and hides the soft
 * keyboard.
 */
package com.lanrerex.photopick.widgets;

import android.view.View;

class AddClickListener implements View.OnClickListener {

	final ChatInputPanel panel;

	AddClickListener(ChatInputPanel chatInputPanel) {
		panel = chatInputPanel;
	}

	@Override
	public void onClick(View v) {
		// 语音模式要强制还原
		panel.logAction("Add click");
		// Voice mode hides the text field, so it is switched off before the bar is opened.
		panel.setVoiceMode(false);

		// The state is flipped first, so the branch below acts on the new state: a first tap
		// selects the button and opens the bar.
		v.setSelected((!v.isSelected()));
		if (v.isSelected()) {
			panel.panelManager.switchPanel(EmojiTabType.Function);

			panel.panelManager.setBarVisibility(View.VISIBLE);

			if (panel.toggleListener != null) {
				panel.toggleListener.onToggle(true);
			}
		} else {

			panel.panelManager.setBarVisibility(View.GONE);
			if (panel.toggleListener != null) {
				panel.toggleListener.onToggle(false);
			}
		}

		panel.logAction("img_add onclick");
		panel.hideKeyboard();
	}

}
