/*
 * Forwards the panel controller's trigger to the ChatInputPanel's callback, looked up at trigger
 * time and skipped if null.
 */
package com.lanrerex.photopick.widgets;

class PanelCallbackAdapter implements ActionCallback {

	final ChatInputPanel panel;

	PanelCallbackAdapter(ChatInputPanel chatInputPanel) {
		panel = chatInputPanel;
	}

	@Override
	public void onTrigger() {
		if (panel.callback != null){
			panel.callback.onTrigger();
		}
	}
}
