/*
 * Covers two routes that start outside the app's screens: a push message, and the IM connection
 * failing because the account signed in elsewhere. The push test checks the unread count
 * PushMsgHelper keeps and the single notification. It also checks that firing the content intent
 * starts the free chat with the question in the data extra. The kick-off test feeds
 * ConnectionManager the failure by hand, then clicks the dialog's relogin button and waits until
 * the IM reports connected again.
 */
package com.lanrerex.kkzxysb.receiver;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Dialog;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.widget.TextView;

import com.lanrerex.TestSupport;
import com.lanrerex.doctor.DoctorVersionAboutActivity;
import com.lanrerex.doctor.DoctorVersionFreeChatActivity;
import com.lanrerex.doctor.R;
import com.lanrerex.kkzxysb.im.ConnectionManager;
import com.lanrerex.kkzxysb.model.WTJBXX;
import com.lanrerex.kkzxysb.util.PushMsgHelper;
import com.yuntongxun.ecsdk.ECDevice.ECConnectState;
import com.yuntongxun.ecsdk.ECError;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

/** A push posts a notification that opens the free chat; the IM's kick-off shows the relogin dialog. */
@RunWith(RobolectricTestRunner.class)
public class PushAndKickOffTest {
	@Rule
	public final TestSupport.LoggedIn doctor = new TestSupport.LoggedIn();

	private final Application app = RuntimeEnvironment.getApplication();

	@Test
	public void aPushPostsANotificationThatOpensTheFreeChatOfItsQuestion() throws Exception {
		// The first two arguments reappear below as the keys of the unread count, and the third as
		// the notification title.
		TestSupport.push("M", "Z3002", "新的免费咨询", "咳嗽一周了");
		assertEquals(1, PushMsgHelper.getUnreadCount(app, TestSupport.DOCTOR_ID, "M", "Z3002"));
		NotificationManager nm = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
		// Exactly one notification, so get(0) below is the push's.
		assertEquals(1, shadowOf(nm).size());
		Notification n = shadowOf(nm).getAllNotifications().get(0);
		assertEquals("新的免费咨询", n.extras.getString(Notification.EXTRA_TITLE));

		// Sending the content intent does what a tap does; the chat activity must follow from it.
		n.contentIntent.send();
		Intent started = TestSupport.nextStarted("the chat");
		assertEquals(DoctorVersionFreeChatActivity.class.getName(), started.getComponent().getClassName());
		// The chat receives the question as a serialized WTJBXX whose ZXBH is the pushed Z3002.
		assertEquals("Z3002", ((WTJBXX) started.getSerializableExtra("data")).getZXBH());
	}

	@Test
	public void aLoginElsewhereShowsTheReloginDialogWhoseReloginConnectsAgain() {
		// The IM is logged in first so the relogin can end in CONNECT_SUCCESS.
		TestSupport.imLogin();
		// An activity is set up first so there is a screen to show the dialog on.
		Robolectric.buildActivity(DoctorVersionAboutActivity.class).setup();

		// The state change goes straight to ConnectionManager with code 175004, and the dialog
		// must show that error's own message.
		ConnectionManager.getInstance().onConnectState(ECConnectState.CONNECT_FAILED, new ECError(175004, "您的账号已在其他设备登录"));
		TestSupport.waitFor("the dialog", () -> ShadowDialog.getLatestDialog() != null);
		Dialog dialog = ShadowDialog.getLatestDialog();
		assertEquals("您的账号已在其他设备登录", ((TextView) dialog.findViewById(R.id.messageView)).getText().toString());
		TextView relogin = (TextView) dialog.findViewById(R.id.positiveButton);
		assertEquals("重新登陆", relogin.getText().toString());
		relogin.performClick();
		// The relogin finishes asynchronously, so the test waits on the static connect state
		// before checking that the dialog closed.
		TestSupport.waitFor("the IM login again", () -> ConnectionManager.getConnectState() == ECConnectState.CONNECT_SUCCESS);
		assertFalse(dialog.isShowing());
	}
}
