/*
 * Popup that lists image folders and highlights the row at selectedIndex, which starts at the
 * first row. initView builds the adapter over the shared items. initData attaches the click
 * handler to the list that initView found, so initView must run first. After that, taps move the
 * highlight and report the folder to the registered listener.
 */
package com.lanrerex.photopick.widgets;

import android.view.View;
import android.widget.ListView;

import com.lanrerex.doctor.R;
import com.lanrerex.doctor.chat.BaseListAdapter;
import com.lanrerex.kkzxysb.model.ImageFloder;

import java.util.List;

public class ImageFolderPopup extends BasePopupWindow<ImageFloder> 
{
	private ListView listView;
	BaseListAdapter<ImageFloder> adapter;
	OnFolderSelectListener folderListener;
	int selectedIndex = 0;
	public ImageFolderPopup(int width, int height, List<ImageFloder> items,
			View anchorView) {
		super(anchorView, width, height, true, items);

	}

	@Override
	public void initView() {
		listView = (ListView) findView(R.id.listView);
		adapter = new ImageFolderAdapter(this,context, items, R.layout.image_folder_item);
		listView.setAdapter(adapter);
	}

	public void setOnFolderSelectListener(OnFolderSelectListener listener) {
		this.folderListener = listener;

	}

	@Override
	protected void bindExtras(Object... extras) {

	}

	@Override
	public void initData() {

		listView.setOnItemClickListener(new ImageFolderItemClickListener(this));
	}

	@Override
	public void initListeners() {

	}

	public void setSelectedIndex(int selectedIndex)
	{
		// Only stores the index; rows show it the next time the adapter binds them.
		this.selectedIndex = selectedIndex;
	}
}
