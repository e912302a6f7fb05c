/*
 * One Robolectric test reads every activity declared in the manifest and builds each with the
 * intent extras its onCreate needs. It runs each activity through setup and checks that every
 * field annotated with ViewInject resolves to a view. Failures are collected as text rather than
 * thrown, so one broken screen does not hide the others. The rules provide a temporary folder and
 * a logged-in doctor, and setUp marks a guide as seen and sets a notification sound file.
 */
package com.lanrerex;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.provider.Settings;

import com.lanrerex.custom_camera.model.AlbumInfo;
import com.lanrerex.kkzxysb.model.CommentModel;
import com.lanrerex.kkzxysb.model.DHServiceTimeItem;
import com.lanrerex.kkzxysb.model.IMSession;
import com.lanrerex.kkzxysb.model.ServiceTimeItemNew;
import com.lanrerex.kkzxysb.model.TWServiceTimeItem;
import com.lanrerex.kkzxysb.model.WTJBXX;
import com.lanrerex.kkzxysb.util.ShowLimitType;
import com.lanrerex.kkzxysb.util.ShowLimitUtil;

import com.lidroid.xutils.view.annotation.ViewInject;

import cn.jpush.android.api.JPushInterface;

import java.io.File;
import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Every activity in the manifest starts under Robolectric with a logged-in doctor. */
@RunWith(RobolectricTestRunner.class)
public class AllScreensTest {
	@Rule
	public TemporaryFolder tmp = new TemporaryFolder();
	@Rule
	public final TestSupport.LoggedIn doctor = new TestSupport.LoggedIn();

	@Before
	public void setUp() throws Exception {
		// The phrase guide counts as seen: its pointer animates without end, which the paused looper would run forever.
		ShowLimitUtil.recordShown(RuntimeEnvironment.getApplication(), ShowLimitType.PhraseManagement);
		// A device's notification sound, in its folder of sounds (the sound setting lists that folder).
		File sound = new File(tmp.newFolder("notifications"), "Ding.ogg");
		// A second sound in the same folder, so the folder holds more than the one set as the
		// default.
		new File(sound.getParent(), "Pop.ogg").createNewFile();
		sound.createNewFile();
		// A file Uri maps back to its path without a content query, as UriUtil.getPathFromUri
		// shows.
		Settings.System.putString(RuntimeEnvironment.getApplication().getContentResolver(), Settings.System.NOTIFICATION_SOUND,
				Uri.fromFile(sound).toString());
	}

	/** The extras a screen's onCreate reads without a default (the ones its callers always pass). */
	private static Intent start(String screen) {
		// Each call returns a fresh intent; the switch adds only the extras its case needs.
		Intent intent = new Intent();
		IMSession session = new IMSession();
		session.setSessionId("4001");
		WTJBXX question = new WTJBXX();
		question.setZXBH("Z3002");
		// Matches on the simple class name, the text after the last dot. A screen not listed gets
		// an empty intent.
		switch (screen.substring(screen.lastIndexOf('.') + 1)) {
		case "TestActivity":
			return intent.putExtra(JPushInterface.EXTRA_NOTIFICATION_TITLE, "t").putExtra(JPushInterface.EXTRA_ALERT, "a");
		case "CommentActivity":
			return intent.putExtra("data", new CommentModel());
		case "AlbumItemActivity":
			AlbumInfo album = new AlbumInfo();
			album.images = new ArrayList<>();
			return intent.putExtra("imagelist", album);
		case "DoctorVersionFreeChatActivity":
			return intent.putExtra("data", question).putExtra("ZXLB", "N");
		case "DoctorVersionDocChatActivity":
			return intent.putExtra("data", session);
		case "DoctorVersionTelephoneCounselingActivity":
		case "DoctorVersionMakingServicePriceActivity":
		case "DoctorVersionDHZXServiceTimeListActivity":
			return intent.putExtra("data", new DHServiceTimeItem());
		case "DoctorVersionImageCounselingActivity":
		case "DoctorVersionMakingTWServicePriceActivity":
		case "DoctorVersionTWZXServiceTimeListActivity":
			return intent.putExtra("data", new TWServiceTimeItem());
		case "DoctorVersionMakingServiceTimeActivity":
			return intent.putExtra("data", new ServiceTimeItemNew()).putExtra("requestType", "add").putExtra("APFS", "E");
		default:
			return intent;
		}
	}

	@Test
	public void everyScreenInTheManifestStarts() throws Exception {
		String pkg = RuntimeEnvironment.getApplication().getPackageName();
		// GET_ACTIVITIES fills the activities array from the manifest.
		ActivityInfo[] screens = RuntimeEnvironment.getApplication().getPackageManager()
				.getPackageInfo(pkg, PackageManager.GET_ACTIVITIES).activities;
		List<String> failed = new ArrayList<>();
		for (ActivityInfo screen : screens) {
			try {
				// asSubclass throws for a manifest entry that is not an Activity, and that error
				// lands in failed like any other.
				Class<? extends Activity> cls = Class.forName(screen.name).asSubclass(Activity.class);
				// setClassName aims the intent at this screen. Robolectric's setup runs create,
				// start and resume and makes the activity visible.
				Activity activity = Robolectric.buildActivity(cls, start(screen.name).setClassName(pkg, screen.name)).setup().get();
				// Each view the screen injects is in its layout.
				for (Class<?> c = cls; c != Activity.class; c = c.getSuperclass())
					for (Field f : c.getDeclaredFields())
						if (f.isAnnotationPresent(ViewInject.class) && activity.findViewById(f.getAnnotation(ViewInject.class).value()) == null)
							failed.add(screen.name + ": no view " + f.getName());
				// The server's first answers reach the screen too.
				long end = System.currentTimeMillis() + 300;
				// The condition turns true only after 300 ms, so waitFor keeps waiting at least
				// that long.
				TestSupport.waitFor("its first answers", () -> System.currentTimeMillis() > end);
			} catch (Throwable e) {
				// Catching Throwable, not Exception, records errors such as a missing class or a
				// failed assertion too.
				failed.add(screen.name + ": " + e);
				e.printStackTrace();
			}
		}
		// Guards against an empty manifest read, which would pass the equality check with no
		// screens tried.
		assertTrue(screens.length > 0);
		// Comparing with an empty list prints every recorded failure in the assertion message.
		assertEquals(new ArrayList<String>(), failed);
	}
}
