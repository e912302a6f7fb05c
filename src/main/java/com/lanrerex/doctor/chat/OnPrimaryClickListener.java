package com.lanrerex.doctor.chat;

import android.view.View;

/**
 * Interface for dealing with views clicked.
 *
 *
 */
public interface OnPrimaryClickListener
{
	/**
	 * This callback is called when a {@link View} is clicked on the adapter.
	 *
	 * @param view
	 *            view being clicked
	 */
	public void onClick(View view);
}
