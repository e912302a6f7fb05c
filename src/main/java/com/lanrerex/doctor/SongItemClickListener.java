/*
 * Handles a tap in the ringtone list. It works out the sound's path, saves the path and the chosen
 * position in preferences, plays the sound as a preview and refreshes the list so the radio
 * buttons follow the new choice.
 */
package com.lanrerex.doctor;

import android.media.MediaPlayer;
import android.view.View;
import android.widget.AdapterView;

import com.lanrerex.kkzxysb.util.PreferenceUtils;

import java.io.IOException;

class SongItemClickListener implements AdapterView.OnItemClickListener {
	final DoctorVersionNotificationAudioSettingActivity activity;

	SongItemClickListener(DoctorVersionNotificationAudioSettingActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position,
			long id) {
		System.out.println("选择了第：" + position);

		// position 0 is the system default sound
		String mSongPath = null;
		if (position == 0) {
			mSongPath = activity.currentPath;
		} else {
			// Other rows join currentDir with the file name at the same position; for example,
			// position 2 plays currentDir plus fileNames.get(2). Entry 0 of fileNames is never
			// used as a file.
			mSongPath = activity.currentDir + activity.fileNames.get(position);
		}
		PreferenceUtils.putValue(activity.getApplicationContext(), "PATH_SONG",
				mSongPath);

		PreferenceUtils.putValue(activity.activity, "DEFAULT_SONGS_NUM",
				position);

		// One MediaPlayer is reused across taps; reset returns it to idle so a new data source can
		// be set.
		if (activity.mediaPlayer == null) {
			activity.mediaPlayer = new MediaPlayer();
		} else {
			activity.mediaPlayer.reset();
		}
		// prepare blocks until the player is ready. Any failure only prints a stack trace, and the
		// choice stays saved.
		try {
			this.activity.mediaPlayer.setDataSource(mSongPath);
			this.activity.mediaPlayer.prepare();
			this.activity.mediaPlayer.start();

		} catch (IllegalArgumentException e) {
			e.printStackTrace();
		} catch (SecurityException e) {
			e.printStackTrace();
		} catch (IllegalStateException e) {
			e.printStackTrace();
		} catch (IOException e) {
			e.printStackTrace();
		}

		// Redrawing rereads DEFAULT_SONGS_NUM, which moves the checked radio button to the new
		// row.
		activity.adapter.notifyDataSetChanged();

	}

}
