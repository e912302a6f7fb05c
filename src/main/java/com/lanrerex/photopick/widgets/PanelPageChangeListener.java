package com.lanrerex.photopick.widgets;

/**
 * 翻页时更新页面指示点
 */
class PanelPageChangeListener  implements android.support.v4.view.ViewPager.OnPageChangeListener {
	final MediaPanelController panel;
	
	PanelPageChangeListener(MediaPanelController panel) {
		super();
		this.panel = panel;
	}

	@Override
	public void onPageScrollStateChanged(int arg0) {
	}

	@Override
	public void onPageScrolled(int arg0, float arg1, int arg2) {
	}

	/**
	 * Selects only the dot whose index equals arg0; an arg0 outside dots selects none.
	 */
	@Override
	public void onPageSelected(int arg0) {
		for (int i = 0; i < panel.dots.length; i++) {
			panel.dots[i].setSelected(i == arg0);
		}
	}
}
