/*
 * Handles broadcasts from the JPush SDK, branching on the intent action in onReceive. A custom
 * message is parsed by PushMsgHelper, recorded as unread when its type is supported, shown as a
 * local notification when the push switch is on, and then re-sent as an in-app broadcast. Opening
 * a notification whose parsed YS value is "M" leads to the free chat screen, or to the init
 * activity when no doctor info is loaded. Registration, arrival, rich-push and connection events
 * are only logged.
 */
package com.lanrerex.kkzxysb.receiver;

import android.annotation.SuppressLint;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;

import cn.jpush.android.api.JPushInterface;
import cn.jpush.android.data.JPushLocalNotification;

import com.lanrerex.doctor.DoctorInitActivity;
import com.lanrerex.doctor.DoctorVersionFreeChatActivity;
import com.lanrerex.photopick.base.DoctorApp;
import com.lanrerex.kkzxysb.util.PushMsgHelper;
import com.lanrerex.kkzxysb.model.PushMsgEx;
import com.lanrerex.kkzxysb.model.WTJBXX;

import java.util.Iterator;

import org.json.JSONException;
import org.json.JSONObject;

@SuppressLint("NewApi")
public class JPushReceiver extends BroadcastReceiver {

	/**
	 * Dump Extra data from the message.
	 */
	private static String dumpExtras(Bundle bundle) {
		// Builds a log string with one line per extra, reading each key with the getter that
		// matches its type. The notification id is read as an int, the connection flag as a
		// boolean, and everything else as a string.
		StringBuilder sb = new StringBuilder();
		for (String key : bundle.keySet()) {
			if (key.equals(JPushInterface.EXTRA_NOTIFICATION_ID)) {
				sb.append("\nkey:" + key + ", value:" + bundle.getInt(key));
			} else if (key.equals(JPushInterface.EXTRA_CONNECTION_CHANGE)) {
				sb.append("\nkey:" + key + ", value:" + bundle.getBoolean(key));
			} else if (key.equals(JPushInterface.EXTRA_EXTRA)) {
				// An empty extra payload is logged and skipped; otherwise the JSON is expanded
				// into one line per inner key.
				if (bundle.getString(JPushInterface.EXTRA_EXTRA).isEmpty()) {
					Log.i("JPush", "This message has no Extra data");
					continue;
				}

				try {
					JSONObject json = new JSONObject(
							bundle.getString(JPushInterface.EXTRA_EXTRA));
					Iterator<String> it = json.keys();

					while (it.hasNext()) {
						String myKey = it.next().toString();
						sb.append("\nkey:" + key + ", value: [" + myKey + " - "
								+ json.optString(myKey) + "]");
					}
				} catch (JSONException e) {
					// Malformed JSON only logs an error, and lines already appended for other keys
					// are kept.
					Log.e("JPush", "Get message extra JSON error!");
				}

			} else {
				sb.append("\nkey:" + key + ", value:" + bundle.getString(key));
			}
		}
		return sb.toString();
	}

	private void launchMainActivity(Context context) {
		Intent mainIntent = new Intent(Intent.ACTION_MAIN);
        mainIntent.addCategory(Intent.CATEGORY_LAUNCHER);
        mainIntent.setClass(context, DoctorInitActivity.class);
        // NEW_TASK is needed because a receiver's Context is not an Activity. Combined with
        // MAIN/LAUNCHER and RESET_TASK_IF_NEEDED, the start behaves like a launcher tap.
        mainIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK |  Intent.FLAG_ACTIVITY_RESET_TASK_IF_NEEDED);
		context.startActivity(mainIntent);
	}
	
	private void handlePushMessage(Context context, Bundle bundle) {
		if (bundle == null) return;
		// This is read before parsing, so the unread record is filed under the last stored value.
		String ysbh = PushMsgHelper.getLastYsbh(context);
		PushMsgEx msgEx = PushMsgHelper.parseExtraMessage(bundle);
		if (msgEx != null) {
			if (PushMsgHelper.isSupportedMsgType(msgEx.getYS())) {
				PushMsgHelper.recordUnreadMessage(context, ysbh, msgEx.getZTLX(), msgEx.getZTBH(), msgEx.getBH(), msgEx.getZTMC(), msgEx.getTITLE());
			}
			if (PushMsgHelper.isPushSwitchOn(context)) {
				JPushLocalNotification notification = new JPushLocalNotification();
				notification.setBuilderId(0L);
				notification.setContent(msgEx.getMESSAGE());
				notification.setTitle(msgEx.getTITLE());
				// The id is derived from BH, so two messages with the same BH share one
				// notification id.
				notification.setNotificationId(msgEx.getBH().hashCode());
				notification.setBroadcastTime(System.currentTimeMillis());
				notification.setExtras(msgEx.getEXTRAS());
				JPushInterface.addLocalNotification(context, notification);
			}
			// The in-app broadcast goes out whether or not the push switch is on.
			sendPushBroadcast(context, msgEx);
		}
	}

	private void sendPushBroadcast(Context context, PushMsgEx msgEx) {
		Intent intent = new Intent("com.lanrerex.kkzxysb.jpush.FREE_MESSAGE_RECEIVED_ACTION");
		intent.putExtra("message", msgEx.getMESSAGE());
		intent.putExtra("pushMsgEx", msgEx);
		// setPackage limits delivery to receivers in this app's own package.
		intent.setPackage(context.getPackageName());
		context.sendBroadcast(intent);
	}
	
	private void openFreeChat(Context context, String bh) {
		if (!TextUtils.isEmpty(bh)) {
			// A loaded doctor profile is required before the chat can open; otherwise the app's
			// init activity is started instead.
			if (DoctorApp.getInstance() != null && DoctorApp.getInstance().getDoctorInfo() != null) {
				Intent intent = new Intent(context, DoctorVersionFreeChatActivity.class);
				intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
				// Only the ZXBH field is filled, from the BH value, and the chat screen receives
				// it as the "data" extra with ZXLB set to "N".
				WTJBXX data = new WTJBXX();
				data.setZXBH(bh);
				intent.putExtra("data", data);
				intent.putExtra("ZXLB", "N");
				context.startActivity(intent);
			} else {
				DoctorApp.getInstance();
				launchMainActivity(context);
			}
		}
	}

	@Override
	public void onReceive(Context context, Intent intent) {
		Bundle bundle = intent.getExtras();
		Log.d("JPush", "[JPushReceiver] onReceive - " + intent.getAction() + ", extras: " + dumpExtras(bundle));

		if (JPushInterface.ACTION_REGISTRATION_ID.equals(intent.getAction())) {
			String regId = bundle.getString(JPushInterface.EXTRA_REGISTRATION_ID);
			Log.d("JPush", "[JPushReceiver] 接收Registration Id : " + regId);
		} else if (JPushInterface.ACTION_MESSAGE_RECEIVED.equals(intent.getAction())) {
			Log.d("JPush", "[JPushReceiver] 接收到推送下来的自定义消息: " + bundle.getString(JPushInterface.EXTRA_MESSAGE));
			handlePushMessage(context, bundle);
		} else if (JPushInterface.ACTION_NOTIFICATION_RECEIVED.equals(intent.getAction())) {
			Log.d("JPush", "[JPushReceiver] 接收到推送下来的通知");
			int notifactionId = bundle.getInt(JPushInterface.EXTRA_NOTIFICATION_ID);
			Log.d("JPush", "[JPushReceiver] 接收到推送下来的通知的ID: " + notifactionId);
		} else if (JPushInterface.ACTION_NOTIFICATION_OPENED.equals(intent.getAction())) {
			Log.d("JPush", "[JPushReceiver] 用户点击打开了通知");
			PushMsgEx msgEx = PushMsgHelper.parseAlertMessage(bundle);
			// Only notifications whose parsed YS is "M" open anything; all others are just logged
			// above.
			if ("M".equals(msgEx.getYS())) {
				openFreeChat(context, msgEx.getBH());
			}
		} else if (JPushInterface.ACTION_RICHPUSH_CALLBACK.equals(intent.getAction())) {
			Log.d("JPush", "[JPushReceiver] 用户收到到RICH PUSH CALLBACK: " + bundle.getString(JPushInterface.EXTRA_EXTRA));
		} else if (JPushInterface.ACTION_CONNECTION_CHANGE.equals(intent.getAction())) {
			// Defaults to false when the extra is absent.
			boolean connected = intent.getBooleanExtra(JPushInterface.EXTRA_CONNECTION_CHANGE, false);
			Log.w("JPush", "[JPushReceiver]" + intent.getAction() + " connected state change to " + connected);
		} else {
			Log.d("JPush", "[JPushReceiver] Unhandled intent - " + intent.getAction());
		}
	}

}
