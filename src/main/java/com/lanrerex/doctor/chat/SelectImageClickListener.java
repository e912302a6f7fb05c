/*
 * Toggles one image's selection when it is tapped. It updates the adapter's selectedPaths, redraws
 * the check icon and tint to match, and then tells the adapter's selectionHandler that the
 * selection changed.
 */
package com.lanrerex.doctor.chat;

import android.graphics.Color;
import android.view.View;
import android.widget.ImageView;

import com.lanrerex.doctor.R;
import com.lanrerex.kkzxysb.util.ToastUtil;

import java.io.File;
import java.util.ArrayList;

class SelectImageClickListener implements android.view.View.OnClickListener
{
	private final ImageView overlay;
	private final ImageView checkIcon;
	private final File file;

	final ImageSelectAdapter adapter;

	SelectImageClickListener(ImageSelectAdapter adapter, File file, ImageView checkIcon, ImageView overlay)
	{
		this.adapter = adapter;
		this.file = file;
		this.checkIcon = checkIcon;
		this.overlay = overlay;
	}

	@Override
	public void onClick(View v)
	{
		// A null list, which setSelectedPaths allows, is replaced with an empty one before use.
		if(adapter.selectedPaths == null)
			adapter.selectedPaths = new ArrayList<String>();
		// Deselection is checked first, so an image can still be cleared once the limit is
		// reached.
		if(adapter.selectedPaths.contains(file.getAbsolutePath()))
		{

			adapter.selectedPaths.remove(file.getAbsolutePath());

			checkIcon.setImageResource(R.drawable.check_unselected);

			overlay.setColorFilter(null);
		}
		else if(adapter.selectedPaths.size() > 9)
		{
			// Reached only when ten or more paths are already held (size 10 > 9), so an eleventh
			// selection is refused with a toast and nothing changes.
			ToastUtil.showText(adapter.context, "最多选择10张图片");
		}
		else
		{
			adapter.selectedPaths.add(file.getAbsolutePath());

			checkIcon.setImageResource(R.drawable.check_selected);

			overlay.setColorFilter(Color.parseColor("#77000000"));

		}

		if(adapter.selectionHandler != null)
		{
			// Sent after every tap, including a refused one, with what code 0x1002 and no payload.
			adapter.selectionHandler.sendEmptyMessage(0x1002);
		}
	}

}
