/*
 * Binds a grid of image files, each with a tappable check mark, and tracks the chosen files by
 * absolute path in selectedPaths. Each bound image gets a SelectImageClickListener that edits that
 * same list and notifies selectionHandler, so the list and the drawn check state stay in step.
 */
package com.lanrerex.doctor.chat;

import android.content.Context;
import android.graphics.Color;
import android.os.Handler;
import android.widget.ImageView;

import com.lanrerex.doctor.R;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class ImageSelectAdapter extends BaseListAdapter<File> {

	/**
	 * Shared with SelectImageClickListener, which adds and removes paths here; setSelectedPaths
	 * may replace it or set it to null.
	 */
	ArrayList<String> selectedPaths = new ArrayList<String>();

	Handler selectionHandler;

	public ArrayList<String> getSelectedPaths() {
		return selectedPaths;
	}

	public void setSelectionHandler(Handler selectionHandler) {
		this.selectionHandler = selectionHandler;
	}

	public ImageSelectAdapter(Context context, List<File> list, int resource) {
		super(context, list, resource);
	}

	@Override
	public void bindView(CommonViewHolder holder, File item, int position) {
		// Rows are recycled, so both images are reset to their unselected defaults and the tint is
		// cleared before the selected state is applied again below.
		holder.setImageResource2(R.id.image_view, R.drawable.bg_default);
		holder.setImageResource2(R.id.select_image, R.drawable.check_unselected);
		holder.setImageUrl(R.id.image_view, item.getAbsolutePath());
		ImageView imageView = (ImageView) holder.getViewById(R.id.image_view);
		ImageView checkImage = (ImageView) holder.getViewById(R.id.select_image);
		imageView.setColorFilter(null);
		imageView.setOnClickListener(new SelectImageClickListener(this, item, checkImage, imageView));
		if (selectedPaths != null && selectedPaths.contains(item.getAbsolutePath())) {
			checkImage.setImageResource(R.drawable.check_selected);
			imageView.setColorFilter(Color.parseColor("#77000000"));
		}
	}

	public void setSelectedPaths(ArrayList<String> selectedPaths) {
		// Stores the caller's list object itself, so later changes made by either side are seen by
		// both.
		this.selectedPaths = selectedPaths;
	}

}
