/*
 * Holds the title and radio button of one ringtone row, so SongListAdapter can rebind recycled
 * rows without looking the views up again.
 */
package com.lanrerex.doctor;

import android.widget.RadioButton;
import android.widget.TextView;

public class SongViewHolder {

	public TextView titleView;
	public RadioButton radioButton;
	final DoctorVersionNotificationAudioSettingActivity activity;

	public SongViewHolder(DoctorVersionNotificationAudioSettingActivity activity) {
		this.activity = activity;
	}
}
