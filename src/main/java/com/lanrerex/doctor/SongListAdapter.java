/*
 * List adapter for the ringtone choices, backed by the activity's fileNames. Row 0 is the
 * follow-system entry and the other rows show file names without their extension. The checked
 * radio button is the row whose position equals the saved DEFAULT_SONGS_NUM, or row 0 when nothing
 * is saved, so SongItemClickListener only has to save a position and notify.
 */
package com.lanrerex.doctor;

import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.RadioButton;
import android.widget.TextView;

import com.lanrerex.kkzxysb.util.PreferenceUtils;

class SongListAdapter extends BaseAdapter {
	final DoctorVersionNotificationAudioSettingActivity activity;

	SongListAdapter(DoctorVersionNotificationAudioSettingActivity activity) {
		this.activity = activity;
	}

	@Override
	public int getCount() {
		return activity.fileNames == null ? 0 : activity.fileNames.size();
	}

	@Override
	public Object getItem(int pos) {
		// A position at or past the end returns null instead of throwing.
		return activity.fileNames != null && activity.fileNames.size() > pos ? activity.fileNames
				.get(pos) : null;
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		SongViewHolder viewHolder;
		// New rows inflate the item layout and cache their views in a SongViewHolder tag; recycled
		// rows reuse that holder.
		if (convertView == null) {
			viewHolder = new SongViewHolder(activity);
			convertView = View.inflate(activity.getApplicationContext(),
					R.layout.doctor_version_notification_audio_setting_list_item,
					null);
			viewHolder.titleView = (TextView) convertView
					.findViewById(R.id.title);
			viewHolder.radioButton = (RadioButton) convertView
					.findViewById(R.id.radio);
			convertView.setTag(viewHolder);
		} else {
			viewHolder = (SongViewHolder) convertView.getTag();
		}
		if (position == 0) {
			viewHolder.titleView.setText("跟随系统");
		} else {
			viewHolder.titleView.setText(activity
					.removeExtension(activity.fileNames.get(position)));
		}
		// The preference is read on every bind, so a new choice shows after notifyDataSetChanged.
		viewHolder.radioButton.setChecked((Integer) PreferenceUtils.getValue(
				activity.activity, "DEFAULT_SONGS_NUM", 0) == position);
		return convertView;
	}

}
