/*
 * Lists the files in the folder of the current notification ringtone so one can be picked, with
 * the current file first. loadSongList sets currentPath, currentDir and fileNames before initViews
 * creates the list adapter and its item click listener, and onDestroy releases any MediaPlayer
 * still held.
 */
package com.lanrerex.doctor;

import android.media.MediaPlayer;
import android.media.RingtoneManager;
import android.os.Bundle;
import android.view.View;
import android.widget.ListView;

import com.lanrerex.photopick.base.BaseActivity;
import com.lanrerex.kkzxysb.util.UriUtil;

import java.io.File;
import java.util.LinkedList;

public class DoctorVersionNotificationAudioSettingActivity extends BaseActivity {

	private ListView listView;

	String currentPath; // 音乐路径
	String currentDir; // 音乐所在目录

	// 音乐文件名字集合，目录下所有音乐
	LinkedList<String> fileNames;

	// 当前正在播放音乐
	MediaPlayer mediaPlayer;

	SongListAdapter adapter;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_doctor_version_notification_audio_setting);
		loadSongList();
		initViews();
	}

	private void initViews() {
		setTitleText("提示声音设置");
		setTitleBarVisibility(View.GONE);
		listView = (ListView) findViewById(R.id.listView);
		adapter = new SongListAdapter(this);
		listView.setAdapter(adapter);
		listView.setOnItemClickListener(new SongItemClickListener(this));
	}

	private void loadSongList() {
		// 获取当前音乐文件路径
		currentPath = UriUtil.getPathFromUri(activity,
				RingtoneManager.getActualDefaultRingtoneUri(activity,
						RingtoneManager.TYPE_NOTIFICATION));
		// When the system notification ringtone doesn't resolve to a path, the default ringtone
		// from UriUtil is used instead. Either way currentDir is the parent folder with a trailing
		// slash.
		if (null==currentPath||currentPath.equals("")) {
			currentPath = UriUtil.getPathFromUri(activity, UriUtil.getDefaultRingtoneUri(activity));
			currentDir = new File(currentPath).getParent()+"/";
		} else {
			currentDir = new File(currentPath).getParent() + "/";
		}
		fileNames = new LinkedList<String>();

		String firstFileName = new File(currentPath).getName();
		File files[] = new File(currentDir).listFiles();
		for (int i = 0; files != null && i < files.length; i++) {
			File f = files[i];
			fileNames.add(f.getName());
		}
		// Moves the current file to the front: remove drops its first match and addFirst puts it
		// at index 0, e.g. [b.ogg, a.ogg] with current a.ogg becomes [a.ogg, b.ogg]. If listFiles
		// returned null, the list holds only the current name.
		fileNames.remove(firstFileName);
		fileNames.addFirst(firstFileName);
	}

	// 移除文件名字的后缀
	public String removeExtension(String filename) {
		// Cuts at the last dot, so "a.b.mp3" gives "a.b".
		int index = filename.lastIndexOf('.');
		return filename.substring(0, index);
	}

	@Override
	protected void onDestroy() {
		// Releasing the player frees its media resources before the activity goes away.
		if (mediaPlayer != null)
			mediaPlayer.release();
		super.onDestroy();
	}
}
