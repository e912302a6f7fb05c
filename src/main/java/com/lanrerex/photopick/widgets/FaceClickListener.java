/*
 * Handler for the face button. It reads the selected state before flipping it. If the button was
 * selected, it hides the bar, reports the bar closed and shows the keyboard. If not, it opens the
 * Face tab, reports the bar open and hides the keyboard.
 */
package com.lanrerex.photopick.widgets;

import android.view.View;

class FaceClickListener implements View.OnClickListener {

	final ChatInputPanel panel;

	FaceClickListener(ChatInputPanel chatInputPanel) {
		panel = chatInputPanel;
	}

	@Override
	public void onClick(View v) {
		if (v.isSelected()) {
			panel.panelManager.setBarVisibility(View.GONE);
			if (panel.toggleListener != null) {
				panel.toggleListener.onToggle(false);
			}
			panel.showKeyboard();

		} else {
			panel.panelManager.switchPanel(EmojiTabType.Face);

			panel.panelManager.setBarVisibility(View.VISIBLE);
			if (panel.toggleListener != null) {
				panel.toggleListener.onToggle(true);
			}

			panel.logAction("img_face onclick");
			panel.hideKeyboard();
		}

		// The state is flipped after the branch, so the next tap takes the other path.
		v.setSelected(!(v.isSelected()));
	}

}
