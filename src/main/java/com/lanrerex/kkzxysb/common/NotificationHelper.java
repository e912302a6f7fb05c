/*
 * Builds and posts message notifications under one notification id, so each post replaces the one
 * before it. One instance keeps an unread count and a set of sender ids across calls.
 * notifyChatMessage and notifyIndexMessage increment both and choose a summary layout for several
 * senders or a single-sender layout. clearNotification and clearIfRead reset them and cancel the
 * notification. The summary is posted at once, while the single-sender path first loads the avatar
 * through BitmapUtils and posts from the load callback.
 */
package com.lanrerex.kkzxysb.common;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.media.MediaPlayer;
import android.media.RingtoneManager;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;

import com.lidroid.xutils.BitmapUtils;
import com.lidroid.xutils.exception.DbException;
import com.lanrerex.doctor.DoctorInitActivity;
import com.lanrerex.doctor.DoctorVersionDocChatActivity;
import com.lanrerex.doctor.DoctorVersionIndexActivity;
import com.lanrerex.doctor.R;
import com.lanrerex.kkzxysb.api.ImDao;
import com.lanrerex.photopick.base.DoctorApp;
import com.lanrerex.kkzxysb.enums.MsgType;
import com.lanrerex.kkzxysb.model.IMMessage;
import com.lanrerex.kkzxysb.model.IMSession;
import com.lanrerex.kkzxysb.util.ActivityUtil;
import com.lanrerex.kkzxysb.util.ExpressionUtil;
import com.lanrerex.kkzxysb.util.Logger;
import com.lanrerex.kkzxysb.util.PreferenceUtils;
import com.lanrerex.kkzxysb.util.UriUtil;

import java.util.HashSet;
import java.util.Set;

public class NotificationHelper {
	/**
	 * notifyId copies this value when the helper is constructed, so every notification from one
	 * instance shares an id and replaces the previous one.
	 */
	private static int NOTIFICATION_ID = 1000;
	private int notifyId = NOTIFICATION_ID;
	private int unreadCount = 0;
	private Set<String> senderIds = new HashSet<String>();
	private BitmapUtils bitmapUtils;
	/**
	 * Created from the application context when the helper is constructed; it is passed to
	 * BitmapUtils.display only because display needs a container, and neither callback uses it.
	 */
	private View iconPlaceholder = new View(DoctorApp.getInstance());

	/**
	 * Package-private so the image callbacks can post. Request code 0 with FLAG_UPDATE_CURRENT
	 * makes a new intent's extras replace those of an earlier pending intent for the same target.
	 */
	void showNotification(Context context, NotificationData data) {
		// 创建PendingIntent作为设置递延运行的Activity
		PendingIntent pending = PendingIntent.getActivity(context, 0,
				data.intent, PendingIntent.FLAG_UPDATE_CURRENT);
		Notification.Builder builder = new Notification.Builder(context)
				.setContentText(data.contentText)
				.setContentTitle(data.title)
				.setSubText(data.subText)
				.setContentIntent(pending)
				.setLargeIcon(data.largeIcon)
				.setSmallIcon(R.drawable.ic_app_logo)
				.setAutoCancel(true);

		// Sound defaults to 0, so it plays only after the setting is stored as 1. A stored
		// PATH_SONG takes precedence over the system notification ringtone path.
		if (1 == (Integer) PreferenceUtils.getValue(
				DoctorApp.getInstance().getApplicationContext(),
				"NOTIFICATION_SOUND", 0)) {
			MediaPlayer mp = new MediaPlayer();
			try {
				String path = UriUtil.getPathFromUri(DoctorApp.getInstance()
						.getApplicationContext(),
						RingtoneManager.getActualDefaultRingtoneUri(DoctorApp
								.getInstance().getApplicationContext(),
								RingtoneManager.TYPE_NOTIFICATION));
				// 优先使用用户设置的提示音，未设置时使用系统默认通知铃声
				mp.setDataSource((String) PreferenceUtils.getValue(
						DoctorApp.getInstance().getApplicationContext(),
						"PATH_SONG", path));
				mp.prepare();
				mp.start();
			} catch (Exception e) {
				Log.e("NotificationHelper", "notification sound failed", e);
				mp.release();
			
			}
		}
		// Vibration defaults to 1, so it stays on unless the setting is changed.
		if (1 == (Integer) PreferenceUtils.getValue(
				DoctorApp.getInstance().getApplicationContext(),
				"NOTIFICATION_VIBRATE", 1)) {
			builder.setDefaults(Notification.DEFAULT_VIBRATE);
		}

		getNotificationManager(context).notify(notifyId, builder.build());
	}

	private NotificationManager getNotificationManager(Context context) {
		return (NotificationManager) context
				.getSystemService(Context.NOTIFICATION_SERVICE);
	}

	/**
	 * Created on first use and then reused for every avatar load.
	 */
	private BitmapUtils getBitmapUtils(Context context) {
		if (bitmapUtils == null) {
			bitmapUtils = new BitmapUtils(context);
		}
		return bitmapUtils;
	}

	public void clearNotification(Context context) {
		unreadCount = 0;
		senderIds.clear();
		getNotificationManager(context).cancel(notifyId);
	}

	/**
	 * Does nothing when NOTIFICATION_TYPE is -1 or when the chat screen is already in front.
	 * Senders are counted by DDBH, so repeated messages from one sender raise unreadCount but not
	 * senderIds.size().
	 */
	public void notifyChatMessage(Context context, IMMessage message) {
		if ((Integer) PreferenceUtils.getValue(
				DoctorApp.getInstance().getApplicationContext(),
				"NOTIFICATION_TYPE", 1) == -1) {
			return;
		}
		if (context == null || message == null) {
			return;
		}
		if (ActivityUtil.isTopActivity(context,
				DoctorVersionDocChatActivity.class.getName())) {
			return;
		}
		unreadCount++;
		senderIds.add(message.getDDBH());
		MsgType msgType = MsgType.fromCode(message.getMsgType());
		String msgText = null;
		switch (msgType) {
		case Text:
			msgText = ExpressionUtil.stripExpressionCodes(message.getBody());
			break;
		case Image:
			msgText = "[图片]";
			break;
		case Media:
			msgText = "[语音]";
			break;
		}
		NotificationData data = new NotificationData();
		boolean isDetaisNotification = 1 == (Integer) PreferenceUtils
				.getValue(context, "NOTIFICATION_DETAIL", 1);
		if (isDetaisNotification) {
			data.contentText = message.getNickName() + "：" + msgText;
			// With details on, a 25-character "nickname：text" string becomes its first 20
			// characters plus "...".
			if (data.contentText.length() > 20) {
				data.contentText = data.contentText.substring(0, 20) + "...";
			}
		} else {
			data.contentText = "您收到一条新消息";
		}
		// With two distinct senders and 5 unread messages, the subtext reads "2个联系人给你发来5条消息". This
		// branch opens the index screen and posts without loading an avatar.
		if (senderIds.size() > 1) {
			data.title = "新消息提醒";
			data.subText = String.valueOf(senderIds.size()) + "个联系人给你发来"
					+ String.valueOf(unreadCount) + "条消息";
			data.intent = new Intent(context, DoctorVersionIndexActivity.class);

			showNotification(context, data);
		} else {
			if (isDetaisNotification) {
				// Falls back to the session id when the nickname is empty. From the second message
				// on it appends the count, for example "(3条新消息)".
				data.title = (TextUtils.isEmpty(message.getNickName()) ? message
						.getSessionId() : message.getNickName())
						+ (unreadCount > 1 ? "(" + unreadCount + "条新消息)" : "");
				data.subText = msgText;
			} else {
				data.title = "消息提醒";
				data.subText = String.valueOf(senderIds.size()) + "个联系人给你发来"
						+ String.valueOf(unreadCount) + "条消息";
			}
			data.intent = new Intent(context, DoctorVersionDocChatActivity.class);
			try {
				// If the lookup throws DbException, the intent is still used but carries no "data"
				// extra.
				IMSession imSession = ImDao.getInstance()
						.findSessionBySessionId(message.getYSBH(),
								message.getSessionId(), message.getDDBH());
				Logger.debug("IMNotification imSession", imSession.getSessionId());
				data.intent.putExtra("data", imSession);
			} catch (DbException e) {
				e.printStackTrace();
			}
			// The notification is posted only from the callback, after the avatar load either
			// succeeds or fails.
			NotificationImageCallback callback = new NotificationImageCallback(
					this, data, context);
			BitmapUtils utils = getBitmapUtils(context);
			// 下载图片
			utils.display(iconPlaceholder, message.getHeadImage(), callback);
		}
	}

	/**
	 * Clears only when exactly one sender is tracked and it matches. Once several senders are
	 * counted, the summary notification and its counters stay in place.
	 */
	public void clearIfRead(Context context, String senderId) {
		if (TextUtils.isEmpty(senderId)) {
			return;
		}
		if (senderIds.size() == 1 && senderId.equals(senderIds.iterator().next())) {
			unreadCount = 0;
			senderIds.clear();
			getNotificationManager(context).cancel(notifyId);
		}
	}

	/**
	 * Shares unreadCount and senderIds with notifyChatMessage but keys senders by session id.
	 * contentText is never truncated and does not depend on the detail setting. Both branches open
	 * DoctorInitActivity.
	 */
	public void notifyIndexMessage(Context context, IMMessage message) {
		if ((Integer) PreferenceUtils.getValue(
				DoctorApp.getInstance().getApplicationContext(),
				"NOTIFICATION_TYPE", 1) == -1) {
			return;
		}
		if (context == null || message == null) {
			return;
		}
		if (ActivityUtil.isTopActivity(context,
				DoctorVersionIndexActivity.class.getName())) {
			return;
		}
		unreadCount++;
		senderIds.add(message.getSessionId());
		MsgType msgType = MsgType.fromCode(message.getMsgType());
		String msgText = null;
		switch (msgType) {
		case Text:
			msgText = ExpressionUtil.stripExpressionCodes(message.getBody());
			break;
		case Image:
			msgText = "[图片]";
			break;
		case Media:
			msgText = "[语音]";
			break;
		}
		NotificationData data = new NotificationData();
		data.contentText = message.getNickName() + "：" + msgText;
		if (senderIds.size() > 1) {
			data.title = "新消息提醒";
			data.subText = String.valueOf(senderIds.size()) + "个联系人给你发来"
					+ String.valueOf(unreadCount) + "条消息";
			data.intent = new Intent(context, DoctorInitActivity.class);
			showNotification(context, data);
		} else {
			boolean isDetaisNotification = 1 == (Integer) PreferenceUtils
					.getValue(DoctorApp.getInstance().getApplicationContext(),
							"NOTIFICATION_DETAIL", 1);
			if (isDetaisNotification) {
				data.title = message.getNickName()
						+ (unreadCount > 1 ? "(" + unreadCount + "条新消息)" : "");
				data.subText = msgText;
			} else {
				data.title = "消息提醒";
				data.subText = String.valueOf(senderIds.size()) + "个联系人给你发来"
						+ String.valueOf(unreadCount) + "条消息";
			}
			data.intent = new Intent(context, DoctorInitActivity.class);
			try {
				IMSession imSession = ImDao.getInstance()
						.findSessionBySessionId(message.getYSBH(),
								message.getSessionId(), message.getDDBH());
				// Logs at error level, unlike the debug log in notifyChatMessage.
				Log.e("IMNotification imSession", imSession.getSessionId());
				data.intent.putExtra("data", imSession);
			} catch (DbException e) {
				e.printStackTrace();
			}
			PlainNotificationCallback callback = new PlainNotificationCallback(
					this, data, context);
			BitmapUtils utils = getBitmapUtils(context);
			// 下载图片
			utils.display(iconPlaceholder, message.getHeadImage(), callback);
		}
	}

	/**
	 * Leaves the unread counters untouched but posts under the same id, replacing any message
	 * notification. contentText stays null.
	 */
	public void notifyAccountAbnormal(Context context, String message) {
		if (context == null || message == null) {
			return;
		}
		NotificationData data = new NotificationData();
		data.title = "帐号异常提醒";
		data.subText = message;
		data.intent = new Intent(context, DoctorVersionIndexActivity.class);
		showNotification(context, data);
	}

	private android.app.Activity currentActivity;

	public void setCurrentActivity(android.app.Activity activity) {
		currentActivity = activity;
	}
}
