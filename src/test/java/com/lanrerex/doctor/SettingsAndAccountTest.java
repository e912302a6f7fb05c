/*
 * Robolectric tests cover password recovery, phone change, logout, the notification switch and the
 * update check. Instead of a rule, setUp starts a server before each test and tearDown stops it.
 * Tests that need a login do it themselves, through TestSupport.login or through the login screen
 * via logsIn. nextScreen consumes one started activity and returns its class name, so each call
 * must follow a screen start.
 */
package com.lanrerex.doctor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Application;
import android.app.NotificationManager;
import android.content.Context;
import android.widget.TextView;

import com.lanrerex.TestSupport;
import com.lanrerex.kkzxysb.util.PreferenceUtils;
import com.lanrerex.photopick.base.DoctorApp;

import doctorapi.DoctorApiServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

/** Password recovery, phone change, logout, notification switch and the update check. */
@RunWith(RobolectricTestRunner.class)
public class SettingsAndAccountTest {
	/**
	 * The new number is used only by the phone-change test as its new login.
	 */
	private static final String NEW_PHONE = "13800000009";
	private DoctorApiServer server;
	private Application app;

	@Before
	public void setUp() throws Exception {
		// A fresh server for each test, so a changed password or phone does not carry into the
		// next one.
		server = TestSupport.startServer();
		app = RuntimeEnvironment.getApplication();
	}

	@After
	public void tearDown() {
		// JUnit runs @After even when the test fails, so the server is always stopped.
		TestSupport.stop(server);
	}

	private String nextScreen() {
		return TestSupport.nextStarted("a screen").getComponent().getClassName();
	}

	/** Logs in through the login screen; true when it opens the index. */
	private boolean logsIn(String phone, String password) {
		TestSupport.loginScreen(phone, password);
		// Compares with the index screen's class name, so a login that opens any other screen
		// gives false.
		return DoctorVersionIndexActivity.class.getName().equals(nextScreen());
	}

	@Test
	public void aRecoveredPasswordLogsInAndAnUnrequestedCodeIsRefused() {
		DoctorVersionRecoverPasswordActivity recover = Robolectric.buildActivity(DoctorVersionRecoverPasswordActivity.class)
				.setup().get();
		TestSupport.type(recover, R.id.et_login_tel, TestSupport.PHONE);
		// Submitting before any code was requested must be refused with a toast, whatever digits
		// are typed.
		TestSupport.type(recover, R.id.et_get_verify, "123456");
		TestSupport.type(recover, R.id.et_login_pwd, "654321");
		recover.findViewById(R.id.tv_login).performClick();
		assertEquals("你还未获取验证码", ShadowToast.getTextOfLatestToast());

		recover.findViewById(R.id.tv_get_verify).performClick();
		// codeStatus reaching 0 marks the finished code request. The valid code is then read from
		// the server store.
		TestSupport.waitFor("the code", () -> recover.codeStatus == 0);
		TestSupport.type(recover, R.id.et_get_verify, server.store().verifyCode(TestSupport.PHONE));
		recover.findViewById(R.id.tv_login).performClick();
		// A successful reset returns to the login screen, and the new password must then log in.
		assertEquals(DoctorVersionLoginActvity.class.getName(), nextScreen());

		assertTrue(logsIn(TestSupport.PHONE, "654321"));
	}

	@Test
	public void aChangedPhoneLogsIn() {
		TestSupport.login();
		DoctorVersionAccountSecurityActivity security = Robolectric.buildActivity(DoctorVersionAccountSecurityActivity.class)
				.setup().get();
		security.findViewById(R.id.phone_modify_panel).performClick();
		assertEquals(DoctorVersionPhoneNumberModifyActivity.class.getName(), nextScreen());
		DoctorVersionPhoneNumberModifyActivity modify = Robolectric.buildActivity(DoctorVersionPhoneNumberModifyActivity.class)
				.setup().get();
		// The password is typed into the work_number field, and the new phone then gets its own
		// code.
		TestSupport.type(modify, R.id.work_number, TestSupport.PASSWORD);
		TestSupport.type(modify, R.id.new_phone, NEW_PHONE);
		modify.findViewById(R.id.tv_get_verify).performClick();
		TestSupport.waitFor("the code", () -> modify.codeStatus == 0);
		TestSupport.type(modify, R.id.et_get_verify, server.store().verifyCode(NEW_PHONE));
		modify.findViewById(R.id.tv_login).performClick();
		assertEquals(DoctorVersionLoginActvity.class.getName(), nextScreen());

		assertTrue(logsIn(NEW_PHONE, TestSupport.PASSWORD));
	}

	@Test
	public void loggingOutOpensTheLoginScreenWithoutTheSavedPassword() {
		assertTrue(logsIn(TestSupport.PHONE, TestSupport.PASSWORD));
		DoctorVersionBasicSetupActivity settings = Robolectric.buildActivity(DoctorVersionBasicSetupActivity.class).setup().get();
		settings.findViewById(R.id.exit_login).performClick();
		assertEquals(DoctorVersionLoginActvity.class.getName(), nextScreen());
		// Logout must clear the saved password and the in-memory doctor, while the login screen
		// keeps the phone.
		assertEquals("", PreferenceUtils.getValue(app, "login_pwd", ""));
		assertNull(DoctorApp.getInstance().getDoctorInfo());

		DoctorVersionLoginActvity login = Robolectric.buildActivity(DoctorVersionLoginActvity.class).setup().get();
		assertEquals(TestSupport.PHONE, ((TextView) login.findViewById(R.id.login_account)).getText().toString());
		assertEquals("", ((TextView) login.findViewById(R.id.login_password)).getText().toString());
	}

	@Test
	public void withNotificationsTurnedOffAPushPostsNone() {
		TestSupport.login();
		DoctorVersionNotificationActivity settings = Robolectric.buildActivity(DoctorVersionNotificationActivity.class).setup().get();
		// One click turns the receiver switch off, so the push that follows must post no
		// notification.
		settings.findViewById(R.id.CheckBox_receiver_switch).performClick();
		TestSupport.push("M", "Z3002", "新的免费咨询", "咳嗽一周了");
		NotificationManager nm = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
		assertEquals(0, shadowOf(nm).size());
	}

	@Test
	public void theUpdateCheckOffersTheServersNewerVersion() {
		// The installed versionCode is set to 0, so the server's version counts as newer.
		shadowOf(app.getPackageManager()).getInternalMutablePackageInfo(app.getPackageName()).versionCode = 0;
		DoctorVersionBasicSetupActivity settings = Robolectric.buildActivity(DoctorVersionBasicSetupActivity.class).setup().get();
		settings.findViewById(R.id.check_update).performClick();
		// The dialog appears only after the server answers, hence the wait.
		TestSupport.waitFor("the update dialog", () -> ShadowAlertDialog.getLatestAlertDialog() != null);
		AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
		assertEquals("更新提示", shadowOf(dialog).getTitle().toString());
		assertTrue(shadowOf(dialog).getMessage().toString().startsWith("发现有最新V1.0版本(5.2M)"));
	}
}
