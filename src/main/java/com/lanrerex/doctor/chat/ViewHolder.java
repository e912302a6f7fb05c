/*
 * Bundles the views of one list row as public fields for an adapter to fill: a frame container,
 * progress bar, subtitle, thumbnail, icon, title, time, a ProcessImageView and a badge.
 */
package com.lanrerex.doctor.chat;

import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.lanrerex.photopick.widgets.ProcessImageView;

/**
 * View glue for each list item
 *
 * @see android.widget.ListAdapter
 */
class ViewHolder
{
	public FrameLayout container;
	public ProgressBar progressBar;
	public TextView subtitle;
	public ImageView thumbnail;

	public ImageView icon;
	public TextView title;
	public TextView time;
	public ProcessImageView progressImage;
	public TextView badge;
}
