/*
 * Shows and edits the notification settings. On create it reads stored values from PreferenceUtils
 * into four check boxes and a ringtone label, then attaches click listeners from separate listener
 * classes, each given this activity. The label shows the follow-system text when the stored
 * PATH_SONG is empty or equals the path of the device's current notification ringtone; otherwise
 * it shows the stored file's base name. onRestart repeats the label check, so a ringtone stored
 * while this screen was stopped shows up on return. initViews must run before bindListeners,
 * because the listeners attach to views that initViews looks up.
 */
package com.lanrerex.doctor;

import android.media.RingtoneManager;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.lidroid.xutils.ViewUtils;
import com.lanrerex.photopick.base.BaseActivity;
import com.lanrerex.photopick.base.DoctorApp;
import com.lanrerex.kkzxysb.util.PreferenceUtils;
import com.lanrerex.kkzxysb.util.UriUtil;

public class DoctorVersionNotificationActivity extends BaseActivity {
	private CheckBox receiveSwitch;
	private CheckBox detailCheckBox;
	private CheckBox vibrateCheckBox;
	private CheckBox soundCheckBox;
	private TextView songText;
	private LinearLayout songLayout;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_doctor_version_notification);
		ViewUtils.inject(this);
		initViews();
		bindListeners();
	}

	@Override
	protected void onRestart() {
		super.onRestart();
		// An empty PATH_SONG that differs from the system path reaches the else branch, and the
		// helper returns an empty string for it.
		if (((String) PreferenceUtils.getValue(activity, "PATH_SONG", ""))
				.contentEquals(UriUtil.getPathFromUri(activity,
						RingtoneManager.getActualDefaultRingtoneUri(this,
								RingtoneManager.TYPE_NOTIFICATION)))) {
			songText.setText("跟随系统");
		} else {
			songText.setText(getFileNameWithoutExtension((String) PreferenceUtils
					.getValue(getApplicationContext(), "PATH_SONG", "")));
		}
	}

	private void initViews() {
		setTitleText("消息提示设置");
		setTitleBarVisibility(View.GONE);
		receiveSwitch = (CheckBox) findViewById(R.id.CheckBox_receiver_switch);
		detailCheckBox = (CheckBox) findViewById(R.id.notification_detail_check_box);
		vibrateCheckBox = (CheckBox) findViewById(R.id.vibrate_check_box);
		soundCheckBox = (CheckBox) findViewById(R.id.sound_check_box);
		songLayout = (LinearLayout) findViewById(R.id.song_layout);
		songText = (TextView) findViewById(R.id.song_name_text);
		// str is the stored ringtone path and musticPath is the current system notification
		// ringtone resolved to a file path. Both are trimmed before comparing, so surrounding
		// spaces don't count as a difference.
		String str = (String) PreferenceUtils.getValue(activity, "PATH_SONG",
				"");
		String musticPath = UriUtil.getPathFromUri(DoctorApp.getInstance()
				.getApplicationContext(), RingtoneManager
				.getActualDefaultRingtoneUri(this,
						RingtoneManager.TYPE_NOTIFICATION));
		if (TextUtils.isEmpty(str) || str.trim().contentEquals(musticPath.trim())) {
			songText.setText("跟随系统");
		} else {
			songText.setText(getFileNameWithoutExtension((String) PreferenceUtils
					.getValue(getApplicationContext(), "PATH_SONG", "")));
		}
		
		// Each flag is stored as 1 for on or -1 for off, and any other value leaves the box as the
		// layout set it. NOTIFICATION_TYPE, NOTIFICATION_DETAIL and NOTIFICATION_VIBRATE default
		// to 1, so they start checked. NOTIFICATION_SOUND defaults to 0, so with no stored sound
		// value neither branch runs.
		if (1 == (Integer) PreferenceUtils.getValue(
				getApplicationContext(), "NOTIFICATION_TYPE", 1)) {
			receiveSwitch.setChecked(true);
			System.out.println("进入界面接收消息开关打开的");
		}
		if (-1 == (Integer) PreferenceUtils.getValue(
				getApplicationContext(), "NOTIFICATION_TYPE", 1)) {
			receiveSwitch.setChecked(false);
			System.out.println("进入界面接收消息开关关闭的");
		}

		if (1 == (Integer) PreferenceUtils.getValue(getApplicationContext(),
				"NOTIFICATION_DETAIL", 1)) {
			detailCheckBox.setChecked(true);
		}
		if (-1 == (Integer) PreferenceUtils.getValue(getApplicationContext(),
				"NOTIFICATION_DETAIL", 1)) {
			detailCheckBox.setChecked(false);
		}

		if (1 == (Integer) PreferenceUtils.getValue(
				getApplicationContext(), "NOTIFICATION_SOUND", 0)) {
			soundCheckBox.setChecked(true);
		}
		if (-1 == (Integer) PreferenceUtils.getValue(
				getApplicationContext(), "NOTIFICATION_SOUND", 0)) {
			soundCheckBox.setChecked(false);
		}

		if (1 == (Integer) PreferenceUtils.getValue(
				getApplicationContext(), "NOTIFICATION_VIBRATE", 1)) {
			vibrateCheckBox.setChecked(true);
		}
		if (-1 == (Integer) PreferenceUtils.getValue(
				getApplicationContext(), "NOTIFICATION_VIBRATE", 1)) {
			vibrateCheckBox.setChecked(false);
		}
	}

	/**
	 * Returns the text between the last '/' and the last '.', e.g. "/sdcard/ring/a.mp3" gives
	 * start 12 and end 14, so substring(13, 14) is "a".
	 */
	public String getFileNameWithoutExtension(String path) {
		int start = path.lastIndexOf('/');
		int end = path.lastIndexOf('.');
		String name = "";
		try {
			name = path.substring(start + 1, end);
		} catch (Exception e) {
			// a path without a usable extension yields an empty name
		}
		return name;
	}

	/**
	 * Only attaches the click listeners. It must run after initViews, which looks up the
	 * views these calls use.
	 */
	public void bindListeners() {
		receiveSwitch
				.setOnClickListener(new NotificationTypeToggleListener(this));
		detailCheckBox
				.setOnClickListener(new NotificationDetailToggleListener(this));
		soundCheckBox
				.setOnClickListener(new NotificationSoundToggleListener(this));
		vibrateCheckBox
				.setOnClickListener(new NotificationVibrateToggleListener(this));
		songLayout.setOnClickListener(new AudioSettingClickListener(this));
	}
}
