/*
 * Drives the launch and login flow under Robolectric against a DoctorApiServer that TestSupport
 * starts before each test and stops after it. launch builds the splash activity and reports which
 * activity it started next, so one helper serves both the first-launch check and the relaunch
 * check. The login test reuses launch after clearing the doctor info and login params held in
 * DoctorApp. That leaves what PreferenceUtils saved as the only way the second launch can reach
 * the index.
 */
package com.lanrerex.doctor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;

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
import org.robolectric.shadows.ShadowToast;

/** From the launch to the login screen, the login, and the saved login restored on the next launch. */
@RunWith(RobolectricTestRunner.class)
public class StartAndLoginTest {
	/**
	 * Set in setUp and passed to TestSupport.stop in tearDown, so the server started for one test
	 * does not outlive it.
	 */
	private DoctorApiServer server;
	private Application app;

	@Before
	public void setUp() throws Exception {
		server = TestSupport.startServer();
		app = RuntimeEnvironment.getApplication();
	}

	@After
	public void tearDown() {
		TestSupport.stop(server);
	}

	/** Launches the splash and returns the screen its own flow (database, update check, saved login) opens. */
	private String launch() {
		Robolectric.buildActivity(DoctorInitActivity.class).setup();
		return TestSupport.nextStarted("the splash to open a screen").getComponent().getClassName();
	}

	@Test
	public void aFirstLaunchReachesTheLoginScreen() {
		// With no saved login, the splash must route to the login activity.
		assertEquals(DoctorVersionLoginActvity.class.getName(), launch());
	}

	@Test
	public void theLoginScreenLogsInAndOpensTheIndexThenTheNextLaunchGoesStraightThere() {
		DoctorVersionLoginActvity login = TestSupport.loginScreen(TestSupport.PHONE, TestSupport.PASSWORD);
		assertEquals(DoctorVersionIndexActivity.class.getName(), TestSupport.nextStarted("the index").getComponent().getClassName());
		// The YSBH of the doctor info filled in by the login answer must equal
		// TestSupport.DOCTOR_ID.
		assertEquals(TestSupport.DOCTOR_ID, DoctorApp.getInstance().getDoctorInfo().getYSBH());
		// The phone is stored under the login_name preference; the empty default makes a missing
		// value fail the assertion.
		assertEquals(TestSupport.PHONE, PreferenceUtils.getValue(app, "login_name", ""));

		// A new process keeps only the saved login.
		login.finish();
		// Clearing both in-memory fields while leaving preferences alone means only the saved
		// login can restore the session.
		DoctorApp.getInstance().setDoctorInfo(null);
		DoctorApp.getInstance().setLoginParams(null);
		assertEquals(DoctorVersionIndexActivity.class.getName(), launch());
		// The relaunch must rebuild the doctor info, not just pick the screen, so YSBH is checked
		// again after being nulled.
		assertEquals(TestSupport.DOCTOR_ID, DoctorApp.getInstance().getDoctorInfo().getYSBH());
	}

	@Test
	public void aWrongPasswordOrATenDigitPhoneStaysOnTheLoginScreen() {
		DoctorVersionLoginActvity login = TestSupport.loginScreen(TestSupport.PHONE, "654321");
		// The toast comes only after the server answers, so the test polls for it instead of
		// asserting at once.
		TestSupport.waitFor("the server's answer", () -> "手机号或密码错误".equals(ShadowToast.getTextOfLatestToast()));
		assertFalse(login.isFinishing());
		assertNull(DoctorApp.getInstance().getDoctorInfo());

		// The right password with a ten-digit phone gets the format toast, and no activity is
		// started.
		TestSupport.loginScreen("1380000000", TestSupport.PASSWORD);
		assertEquals("请输入正确的手机号码", ShadowToast.getTextOfLatestToast());
		assertNull(shadowOf(app).getNextStartedActivity());
	}
}
