/*
 * Binds each image-folder row to its name, first image and count, and shows the indicator only on
 * the row at the popup's selectedIndex.
 */
package com.lanrerex.photopick.widgets;

import android.content.Context;
import android.view.View;

import com.lanrerex.doctor.R;
import com.lanrerex.doctor.chat.BaseListAdapter;
import com.lanrerex.doctor.chat.CommonViewHolder;
import com.lanrerex.kkzxysb.model.ImageFloder;

import java.util.List;

class ImageFolderAdapter extends  BaseListAdapter<ImageFloder>
{
	final ImageFolderPopup popup;
	ImageFolderAdapter(ImageFolderPopup popup,Context context, List list, int resourceId)
	{
		super(context, list, resourceId);
		this.popup = popup;
	}

	@Override
	public void bindView(CommonViewHolder holder, ImageFloder model, int position)
	{
	
		holder.setText2(R.id.name, model.getName());
		holder.setImageUrl(R.id.image, model.getFirstImagePath());
		holder.setText2(R.id.count, model.getCount()+"张");
		if(popup.selectedIndex == position)
		{
			holder.setVisibility2(R.id.rightIndicator, View.VISIBLE);
		}else
		{
			// INVISIBLE rather than GONE keeps the indicator's space, so selected and unselected
			// rows share one layout.
			holder.setVisibility2(R.id.rightIndicator, View.INVISIBLE);
		}
	}

}
