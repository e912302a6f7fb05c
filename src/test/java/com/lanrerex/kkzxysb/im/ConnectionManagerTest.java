/*
 * Checks the IM path both ways against the server of the LoggedIn rule, after TestSupport.imLogin
 * connects before each test. One test sends a doctor's text through ConnectionManager and checks
 * the send callback and what the server recorded. The other injects a patient's text and checks
 * that ImDao stored it in a session with one unread message and that one notification was posted
 * under the patient's name.
 */
package com.lanrerex.kkzxysb.im;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;

import com.lanrerex.TestSupport;
import com.lanrerex.kkzxysb.api.ImDao;
import com.lanrerex.kkzxysb.enums.MsgType;
import com.lanrerex.kkzxysb.model.IMMessage;
import com.yuntongxun.ecsdk.ECChatManager.OnSendMessageListener;
import com.yuntongxun.ecsdk.ECError;
import com.yuntongxun.ecsdk.ECMessage;

import java.util.List;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The IM login, a doctor's text through the server, a patient's text saved and notified. */
@RunWith(RobolectricTestRunner.class)
public class ConnectionManagerTest {
	/**
	 * Supplies the logged-in doctor and the server used below as doctor.server.
	 */
	@Rule
	public final TestSupport.LoggedIn doctor = new TestSupport.LoggedIn();

	private final Context app = RuntimeEnvironment.getApplication();

	@Before
	public void setUp() {
		TestSupport.imLogin();
	}

	@Test
	public void aTextSentThroughTheConnectionReachesTheServer() throws Exception {
		// Holds the ECError given to the send callback; it stays null until the callback fires.
		final ECError[] done = new ECError[1];
		ConnectionManager.getInstance().sendMessage2("Z3002", "P2002", MsgType.Text, "多喝水，注意休息", new OnSendMessageListener() {
			@Override
			public void onProgress(String msgId, int total, int progress) {
			}

			@Override
			public void onSendMessageComplete(ECError error, ECMessage message) {
				done[0] = error;
			}
		});
		TestSupport.waitFor("the send callback", () -> done[0] != null);
		// Success comes as an ECError with code 200, not as a null error.
		assertEquals(200, done[0].errorCode);
		// The server's record of what the doctor sent must contain the text.
		assertTrue(TestSupport.imSentBy(doctor.server, TestSupport.DOCTOR_ID).contains("多喝水，注意休息"));
	}

	@Test
	public void aPatientsTextIsSavedRaisesTheUnreadCountAndPostsANotification() throws Exception {
		TestSupport.imFromPatient(doctor.server, "P2002", "王芳", "Z3002", "今天又咳了");
		TestSupport.waitFor("the message", () -> {
			try {
				// The lambda cannot throw the checked exception, so it is rethrown as an
				// AssertionError.
				return ImDao.getInstance().findSessionBySessionId(TestSupport.DOCTOR_ID, "P2002", "Z3002") != null;
			} catch (Exception e) {
				throw new AssertionError(e);
			}
		});
		List<IMMessage> saved = ImDao.getInstance().findMessages(
				ImDao.getInstance().findSessionBySessionId(TestSupport.DOCTOR_ID, "P2002", "Z3002"), 1, 10);
		assertEquals("今天又咳了", saved.get(0).getBody());
		// One incoming message makes the unread count exactly 1.
		assertEquals(1, ImDao.getInstance().findSessionBySessionId(TestSupport.DOCTOR_ID, "P2002", "Z3002").getUnreadCount());

		NotificationManager nm = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
		// Awaited on its own, since the saved session does not show that the notification was
		// already posted.
		TestSupport.waitFor("the notification", () -> shadowOf(nm).size() == 1);
		Notification n = shadowOf(nm).getAllNotifications().get(0);
		assertEquals("王芳", n.extras.getString(Notification.EXTRA_TITLE));
		// The text joins the sender's name and the body with a full-width colon.
		assertEquals("王芳：今天又咳了", n.extras.getString(Notification.EXTRA_TEXT));
	}
}
