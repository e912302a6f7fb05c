/*
 * Dispatches a click on the function grid to the controller's ActionListener by the clicked
 * entry's text label; labels with no match, and clicks while no listener is set, do nothing.
 */
package com.lanrerex.photopick.widgets;

import android.view.View;
import android.widget.AdapterView;

import com.lanrerex.kkzxysb.model.PanelModel;

/**
 * GridView点击Item监听 ，回调用于统一处理
 */
class PanelItemClickListener implements AdapterView.OnItemClickListener {
	final MediaPanelController panel;
	
	PanelItemClickListener(MediaPanelController panel) {
		super();
		this.panel = panel;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position,
			long id) {

		if (panel.actionListener == null)
			return;
		// The local name hides the field, and this.panel still means the controller. The position
		// indexes items, so it relies on the adapter showing items in list order.
		PanelModel panel = this.panel.items.get(position);
		if (panel.text.equals("图片")) {
			this.panel.actionListener.onGalleryOpen();
		} else if (panel.text.equals("拍照")) {
			this.panel.actionListener.onCameraOpen();
		} else {
			if (panel.text.equals("导入报告")) {
				this.panel.actionListener.onShareReport();
			} else if(panel.text.equals("语音")){
				this.panel.actionListener.onExtraAction1();
			} else if(panel.text.equals("常用语")){
				this.panel.actionListener.onPhraseOpen();
			}
			else if(panel.text.equals("转接")){
				this.panel.actionListener.onExtraAction2();
			}
		}
	}
	
}
