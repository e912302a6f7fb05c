/*
 * On a folder-row tap, records the index on the popup, refreshes the list so the indicator moves,
 * and passes the folder on.
 */
package com.lanrerex.photopick.widgets;

import android.view.View;
import android.widget.AdapterView;

class ImageFolderItemClickListener implements AdapterView.OnItemClickListener
{
	final ImageFolderPopup popup;
	ImageFolderItemClickListener(ImageFolderPopup popup) {
		this.popup = popup;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position,
			long id) {

		// With no listener set, a tap changes nothing, not even the highlight.
		if (popup.folderListener != null) {
			popup.selectedIndex = position;
			popup.adapter.notifyDataSetChanged();
			popup.folderListener.onFolderSelected(popup.items.get(position));
		}
	}

}
