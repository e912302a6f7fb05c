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
	public void onPageScrollStateChanged(int state) {
	}

	@Override
	public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
	}

	/**
	 * Selects only the dot whose index equals position; a position outside dots selects none.
	 */
	@Override
	public void onPageSelected(int position) {
		for (int i = 0; i < panel.dots.length; i++) {
			panel.dots[i].setSelected(i == position);
		}
	}
}
