package com.lanrerex.doctor.chat;

import android.app.Activity;
import android.view.View;

import com.lanrerex.kkzxysb.model.ZXXXList;

/**
 * Callback interface for a click on a list item
 */
public interface OnItemClickListener
{
	/**
	 * This callback is called when an item is clicked
	 *
	 * @param activity
	 * @param view
	 *            the view being clicked
	 * @param item
	 *            the {@link ZXXXList}
	 */
	public void onClick(Activity activity, View view, ZXXXList item);
}
