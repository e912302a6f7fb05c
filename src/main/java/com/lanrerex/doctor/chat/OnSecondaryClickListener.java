package com.lanrerex.doctor.chat;

import android.view.View;

/**
 * An interface to listen the click event on the secondary special views
 *
 *
 */
public interface OnSecondaryClickListener
{
	/**
	 * This callback is called when a {@link View} is clicked on the adapter.
	 *
	 * @param view
	 *            view being clicked
	 */
	public void onClick(View view);
}
