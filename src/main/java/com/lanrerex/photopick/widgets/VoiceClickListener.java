/*
 * Handler for the voice button. It flips the button's selected state, then enters voice mode and
 * hides the panel bar when the button becomes selected, or returns to keyboard mode when it is
 * deselected. The bar is hidden here without notifying the toggle listener.
 */
package com.lanrerex.photopick.widgets;

import android.view.View;

class VoiceClickListener implements View.OnClickListener {

	final ChatInputPanel panel;

	VoiceClickListener(ChatInputPanel chatInputPanel) {
		panel = chatInputPanel;
	}

	@Override
	public void onClick(View v) {
		panel.logAction("Voice click");
		v.setSelected((!v.isSelected()));
		if (v.isSelected()) {
			panel.setVoiceMode(true);
			panel.panelManager.setBarVisibility(View.GONE);
		} else {
			panel.setVoiceMode(false);
		}
	}

}
