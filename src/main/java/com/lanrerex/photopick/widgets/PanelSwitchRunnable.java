/*
 * Shows the panel root and, for the function tab, shows the function grid and hides the emoji
 * hint; for the face tab it does the reverse.
 */
package com.lanrerex.photopick.widgets;

/**
 * 显示面板并切换到功能页或表情页
 */
class PanelSwitchRunnable implements Runnable {
	final MediaPanelController panel;
	private final EmojiTabType panelType;

	PanelSwitchRunnable(MediaPanelController panel, EmojiTabType panelType) {
		super();
		this.panel = panel;
		this.panelType = panelType;
	}

	@Override
	public void run() {

		this.panel.rootView.setVisibility(android.view.View.VISIBLE);
		switch (panelType) {
		case Function: // 功能
			this.panel.gridView.setVisibility(android.view.View.VISIBLE);
			this.panel.hintView.setVisibility(android.view.View.GONE);
			break;
		case Face:
			this.panel.hintView.setVisibility(android.view.View.VISIBLE);
			this.panel.gridView.setVisibility(android.view.View.GONE);
			break;
		// Any other tab type only makes the root visible and leaves both child views as they were.
		default:
			break;
		}
	}
}
