/*
 * Six no-argument callbacks, one per panel action; the implementer decides what each item's click
 * does.
 */
package com.lanrerex.photopick.widgets;

/**
 * 面板项（图片、拍照、导入报告、语音、常用语、转接）的点击回调，由 PanelItemClickListener 按文字分发。
 */
public interface ActionListener {
	public void onShareReport();

	public void onGalleryOpen();

	public void onCameraOpen();

	public void onPhraseOpen();

	public void onExtraAction1();

	public void onExtraAction2();
}
