/*
 * Holds the views WTJBXXAdapter.getView looks up once per inflated question row and stores as the
 * row's tag, plus the owning adapter.
 */
package com.lanrerex.doctor.chat;

import android.widget.TextView;

import com.lanrerex.photopick.widgets.RoundImageView;

class WTJBXXViewHolder
{
	final WTJBXXAdapter adapter;

	public RoundImageView avatar;
	public TextView nameText;
	public TextView ageText;
	public TextView questionText;
	public TextView categoryText;
	public TextView timeText;
	public TextView badgeText;

	WTJBXXViewHolder(WTJBXXAdapter adapter)
	{
		this.adapter = adapter;
	}

}
