/*
 * Applies a stored visibility to the controller's root view when run, so the change can be posted
 * to that view's queue.
 */
package com.lanrerex.photopick.widgets;

/**
 * 切换可见或不可见的Runnable类，用于融入线程队列
 */
class VisibilityRunnable implements Runnable {
	final MediaPanelController panel;
	private final int visibility;

	VisibilityRunnable(MediaPanelController panel, int visibility) {
		super();
		this.panel = panel;
		this.visibility = visibility;
	}

	@Override
	public void run() {

		panel.rootView.setVisibility(visibility);
	}
}
