/*
 * Holds one session row's views (round avatar, name, content, time, unread badge and a dot view)
 * plus the SessionAdapter that created it.
 */
package com.lanrerex.doctor.chat;

import android.view.View;
import android.widget.TextView;

import com.lanrerex.photopick.widgets.RoundImageView;

class SessionViewHolder
{
	final SessionAdapter adapter;

	public RoundImageView avatar;
	public TextView nameText;
	public TextView contentText;
	public TextView timeText;
	public TextView unreadBadge;
	public View dot;

	SessionViewHolder(SessionAdapter adapter)
	{
		this.adapter = adapter;
	}

}
