package com.lanrerex;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.lanrerex.photopick.base.DoctorApp;

import doctorapi.DoctorApiServer;

import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

/**
 * The start (README): the stand-in server (port from -Ddoctorapi.port, default any free port), then the app from
 * its manifest (its Application, then the launcher activity), following the screens the app itself starts until it
 * stops on one; prints that screen's class and visible texts and saves target/start.png. Run only by its own
 * command (surefire leaves it out of the tests).
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(application = DoctorApp.class) // the manifest's Application, not the tests' TestDoctorApp
public class Start {

	@Test
	public void start() throws Exception {
		DoctorApiServer server = TestSupport.startServer(Integer.getInteger("doctorapi.port", 0));
		System.out.println("stand-in server: " + server.baseUrl());
		Application app = RuntimeEnvironment.getApplication();
		Intent next = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
		Activity screen = null;
		while (next != null) {
			screen = Robolectric.buildActivity(Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class), next)
					.setup().get();
			Intent[] started = new Intent[1];
			long end = System.currentTimeMillis() + Long.getLong("start.wait", 5000);
			TestSupport.waitFor("the app", () -> (started[0] = shadowOf(app).getNextStartedActivity()) != null
					|| System.currentTimeMillis() > end);
			next = started[0];
		}
		StringBuilder texts = new StringBuilder();
		collectTexts(screen.getWindow().getDecorView(), texts);
		System.out.println("screen: " + screen.getClass().getName() + "\ntexts:" + texts);
		View root = screen.getWindow().getDecorView();
		Bitmap shot = Bitmap.createBitmap(Math.max(root.getWidth(), 1), Math.max(root.getHeight(), 1), Bitmap.Config.ARGB_8888);
		root.draw(new Canvas(shot));
		File file = new File("target/start.png");
		try (OutputStream out = new FileOutputStream(file)) {
			shot.compress(Bitmap.CompressFormat.PNG, 100, out);
		}
		System.out.println("screenshot: " + file.getAbsolutePath());
		TestSupport.stop(server);
	}

	private static void collectTexts(View view, StringBuilder texts) {
		if (!view.isShown())
			return;
		if (view instanceof TextView) {
			TextView text = (TextView) view;
			CharSequence shown = text.getText().length() > 0 ? text.getText() : text.getHint();
			if (shown != null && shown.length() > 0)
				texts.append("\n  ").append(shown);
		}
		if (view instanceof ViewGroup) {
			for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++)
				collectTexts(((ViewGroup) view).getChildAt(i), texts);
		}
	}
}
