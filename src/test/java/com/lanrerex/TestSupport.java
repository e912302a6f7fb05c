package com.lanrerex;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.lanrerex.doctor.DoctorVersionLoginActvity;
import com.lanrerex.doctor.R;
import com.lanrerex.kkzxysb.api.ApiResponseCallback;
import com.lanrerex.kkzxysb.api.DoctorApi;
import com.lanrerex.kkzxysb.api.HttpClient;
import com.lanrerex.kkzxysb.api.ImDao;
import com.lanrerex.kkzxysb.common.ApiUrls;
import com.lanrerex.kkzxysb.im.ChattingHelper;
import com.lanrerex.kkzxysb.im.ConnectionManager;
import com.lanrerex.kkzxysb.model.IMSession;
import com.lanrerex.kkzxysb.model.LoginParams;
import com.lanrerex.kkzxysb.model.ResponseEntity;
import com.lanrerex.kkzxysb.model.YSJBXX;
import com.lanrerex.kkzxysb.util.AppActivityStack;
import com.lanrerex.kkzxysb.util.PreferenceUtils;
import com.lanrerex.photopick.base.DoctorApp;
import com.yuntongxun.ecsdk.ECDevice;

import cn.jpush.android.api.JPushInterface;

import doctorapi.DoctorApiServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.Collections;
import java.util.function.BooleanSupplier;

import org.json.JSONObject;
import org.junit.rules.ExternalResource;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

/** Shared by the tests: the stand-in server, waiting on the main looper, and the seeded doctor's login. */
public final class TestSupport {
	/** The seeded doctor (stubs/doctorapi/seed.json). */
	public static final String PHONE = "13800000001", PASSWORD = "123456", DOCTOR_ID = "D1001";

	private TestSupport() {
	}

	/** Starts the stand-in server on a free loopback port and points ApiUrls and the IM client at it. */
	public static DoctorApiServer startServer() throws IOException {
		return startServer(0);
	}

	/** As {@link #startServer()}, on the given port (0: any free port). */
	public static DoctorApiServer startServer(int port) throws IOException {
		DoctorApiServer server = DoctorApiServer.start(port);
		ApiUrls.apiUrl = server.apiUrl();
		ApiUrls.reportUrl = server.reportUrl();
		ApiUrls.imageUploadUrl = server.imageUploadUrl();
		ApiUrls.updateUrl = server.updateUrl();
		System.setProperty("ecsdk.server", server.baseUrl());
		System.setProperty("ecsdk.poll", "100");
		return server;
	}

	/** Lets the background work end, then stops the server and the IM client's worker. */
	public static void stop(DoctorApiServer server) {
		finishBackgroundWork();
		ECDevice.unInitial();
		if (server != null)
			server.stop();
	}

	/** A test's stand-in server, started with the seeded doctor logged in before each test and stopped after it. */
	public static class LoggedIn extends ExternalResource {
		public DoctorApiServer server;

		@Override
		protected void before() throws Throwable {
			server = startServer();
			login();
		}

		@Override
		protected void after() {
			stop(server);
		}

		/** What the server holds now: the first result of an action for the seeded doctor, with these keys and values. */
		public JsonObject answer(String action, String... keysAndValues) {
			JsonObject p = new JsonObject();
			p.addProperty("YSBH", DOCTOR_ID);
			for (int i = 0; i < keysAndValues.length; i += 2)
				p.addProperty(keysAndValues[i], keysAndValues[i + 1]);
			return server.store().call(action, p, Collections.emptyMap()).list().get(0).getAsJsonObject();
		}
	}

	/**
	 * Clears the app's static singletons that would keep an earlier Application's preferences, activities and IM
	 * state (TestDoctorApp calls this before each test) and stops the IM client.
	 */
	static void clearStatics() {
		ECDevice.unInitial();
		clearStatic(PreferenceUtils.class, "prefs");
		clearStatic(AppActivityStack.class, "instance");
		clearStatic(ConnectionManager.class, "instance");
		clearStatic(ChattingHelper.class, "instance");
	}

	private static void clearStatic(Class<?> cls, String field) {
		try {
			java.lang.reflect.Field f = cls.getDeclaredField(field);
			f.setAccessible(true);
			f.set(null, null);
		} catch (ReflectiveOperationException e) {
			throw new IllegalStateException(e);
		}
	}

	/** Runs the main looper until the condition holds (server answers come from worker threads); fails after 30 s (a busy machine answers slowly). */
	public static void waitFor(String what, BooleanSupplier condition) {
		long end = System.currentTimeMillis() + 30000;
		while (true) {
			shadowOf(Looper.getMainLooper()).idle();
			if (condition.getAsBoolean())
				return;
			if (System.currentTimeMillis() > end)
				throw new AssertionError("timed out waiting for " + what);
			try {
				Thread.sleep(10);
			} catch (InterruptedException e) {
				throw new AssertionError(e);
			}
		}
	}

	/**
	 * Waits until the HTTP and Universal Image Loader threads are idle and runs what they posted, so that an answer or
	 * a picture that comes late does not lay out this test's screens in the next test, before its application exists.
	 */
	public static void finishBackgroundWork() {
		BooleanSupplier idle = () -> Thread.getAllStackTraces().keySet().stream()
				.noneMatch(t -> (t.getName().startsWith("uil-pool-") || t.getName().equals("HttpUtils"))
						&& t.getState() == Thread.State.RUNNABLE);
		waitFor("the background work", idle);
		// A second look after a pause catches work that one thread hands to another.
		try {
			Thread.sleep(20);
		} catch (InterruptedException e) {
			throw new AssertionError(e);
		}
		waitFor("the background work", idle);
		shadowOf(Looper.getMainLooper()).idle();
	}

	/** The text a screen shows in one of its TextViews. */
	public static String text(Activity screen, int id) {
		return ((TextView) screen.findViewById(id)).getText().toString();
	}

	/** Types the text into one of a screen's EditTexts. */
	public static void type(Activity screen, int id, String text) {
		((EditText) screen.findViewById(id)).setText(text);
	}

	/** Opens the login screen, types the phone and password into its own views and clicks login; returns that screen. */
	public static DoctorVersionLoginActvity loginScreen(String phone, String password) {
		DoctorVersionLoginActvity login = Robolectric.buildActivity(DoctorVersionLoginActvity.class).setup().get();
		type(login, R.id.login_account, phone);
		type(login, R.id.login_password, password);
		login.findViewById(R.id.login_register).performClick();
		return login;
	}

	/** Waits for the next screen the app starts and returns its intent. */
	public static Intent nextStarted(String what) {
		Intent[] next = new Intent[1];
		waitFor(what, () -> (next[0] = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null);
		return next[0];
	}

	/** Starts the IM the way the app does and waits for its login. */
	public static void imLogin() {
		ConnectionManager.init(RuntimeEnvironment.getApplication());
		waitFor("the IM login", () -> ConnectionManager.getConnectState() == ECDevice.ECConnectState.CONNECT_SUCCESS);
	}

	/** The seeded doctor's IM session of a consultation (its DDBH), null before a message of it has come in. */
	public static IMSession imSession(String ddbh) {
		try {
			return ImDao.getInstance().findSession(DOCTOR_ID, ddbh);
		} catch (Exception e) {
			throw new AssertionError(e);
		}
	}

	/** Dispatches one touch of this action at (x, y) to the view. */
	public static void touch(View view, int action, float x, float y) {
		long now = SystemClock.uptimeMillis();
		MotionEvent event = MotionEvent.obtain(now, now, action, x, y, 0);
		view.dispatchTouchEvent(event);
		event.recycle();
	}

	/**
	 * Logs the seeded doctor in without a screen: the API login through the app's HttpClient, then what the login
	 * screen's callback keeps (login params, doctor info, the saved login). The IM is not started.
	 */
	public static YSJBXX login() {
		final YSJBXX[] info = new YSJBXX[1];
		HttpClient.get(DoctorApi.login(PHONE, PASSWORD), new ApiResponseCallback<YSJBXX>("YSJBXX", YSJBXX.class) {
			@Override
			public void onEntityReceived(ResponseEntity<YSJBXX> response) {
				LoginParams params = new LoginParams();
				params.setLogin_name(PHONE);
				params.setLogin_pwd(PASSWORD);
				DoctorApp app = DoctorApp.getInstance();
				app.setLoginParams(params);
				app.setDoctorInfo(response.data);
				app.saveLoginInfo(params, response.data);
				app.setLoggedOut(false);
				info[0] = response.data;
			}

			@Override
			public void onError(String msg) {
				throw new AssertionError(msg);
			}
		});
		waitFor("the login", () -> info[0] != null);
		return info[0];
	}

	/** A JPush custom message as Android delivers it to the app: extras YS (message kind) and BH (its subject). */
	public static void push(String ys, String bh, String title, String message) {
		Intent push = new Intent(JPushInterface.ACTION_MESSAGE_RECEIVED)
				.setPackage(RuntimeEnvironment.getApplication().getPackageName())
				.putExtra(JPushInterface.EXTRA_TITLE, title).putExtra(JPushInterface.EXTRA_MESSAGE, message)
				.putExtra(JPushInterface.EXTRA_MSG_ID, "msg-" + bh)
				.putExtra(JPushInterface.EXTRA_EXTRA, "{\"YS\":\"" + ys + "\",\"BH\":\"" + bh + "\",\"ZTLX\":\"" + ys
						+ "\",\"ZTBH\":\"" + bh + "\"}");
		RuntimeEnvironment.getApplication().sendBroadcast(push);
		shadowOf(Looper.getMainLooper()).idle();
	}

	/**
	 * A patient's IM text to the seeded doctor through the server (the doctor's IM client fetches it); userData
	 * carries the patient's name and the consultation (DDBH) as the patient app sends them.
	 */
	public static void imFromPatient(DoctorApiServer server, String patientId, String name, String ddbh, String text)
			throws Exception {
		imFromPatient(server, patientId, name, ddbh, "TXT", text, "");
	}

	/** The same with a message type (TXT, IMAGE or VOICE) and, for a file, its URL. */
	public static void imFromPatient(DoctorApiServer server, String patientId, String name, String ddbh, String type,
			String text, String fileUrl) throws Exception {
		JSONObject user = new JSONObject().put("name", name).put("ddbh", ddbh).put("image", "");
		JSONObject msg = new JSONObject().put("msgId", "").put("from", patientId).put("to", DOCTOR_ID).put("type", type)
				.put("text", text).put("fileUrl", fileUrl).put("fileName", "").put("userData", user.toString())
				.put("time", System.currentTimeMillis());
		HttpURLConnection conn = (HttpURLConnection) new URL(server.baseUrl() + "/im/send").openConnection();
		conn.setDoOutput(true);
		try (OutputStream out = conn.getOutputStream()) {
			out.write(msg.toString().getBytes(StandardCharsets.UTF_8));
		}
		if (conn.getResponseCode() != 200)
			throw new AssertionError("im/send: HTTP " + conn.getResponseCode());
		conn.disconnect();
	}

	/** The IM messages a user has sent through the server (a JSON array). */
	public static String imSentBy(DoctorApiServer server, String user) {
		try (java.io.InputStream in = new URL(server.baseUrl() + "/im/sent?user=" + user).openStream()) {
			return new String(in.readAllBytes(), StandardCharsets.UTF_8);
		} catch (IOException e) {
			throw new java.io.UncheckedIOException(e);
		}
	}
}
