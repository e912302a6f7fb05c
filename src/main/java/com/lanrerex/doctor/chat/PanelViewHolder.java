/*
 * Caches a panel row's icon and label so PanelAdapter.getView skips findViewById on recycled rows.
 */
package com.lanrerex.doctor.chat;

import android.widget.ImageView;
import android.widget.TextView;

public final class PanelViewHolder
{
	final PanelAdapter adapter;

	public ImageView icon;

	public TextView label;

	public PanelViewHolder(PanelAdapter adapter)
	{
		this.adapter = adapter;
	}

}
