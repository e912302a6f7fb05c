/*
 * Tests the image picker against Robolectric's media store. seedImages registers JPEGs under
 * relative folders and writes real files at the paths the store reports. pick clicks grid cells,
 * waits for the counter and for the picker to finish, and returns the result paths;
 * FreeConsultTest reuses both helpers. One test picks two images from the folder holding the most
 * images and checks that the free chat uploads the compressed copies. The other checks the folder
 * bar when storage is removed.
 */
package com.lanrerex.doctor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Environment;
import android.provider.MediaStore;
import android.widget.Button;
import android.widget.GridView;
import android.widget.TextView;

import com.lanrerex.TestSupport;
import com.lanrerex.custom_camera.util.ImageUtils;
import com.lanrerex.kkzxysb.model.WTJBXX;

import doctorapi.DoctorApiServer;

import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.List;

import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowBitmapFactory;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowToast;

/** Pictures picked from the device's images, by folder, for the chats. */
@RunWith(RobolectricTestRunner.class)
public class ImageSelectActivityTest {
	@Rule
	public TemporaryFolder tmp = new TemporaryFolder();

	/**
	 * Left null by the storage test, which starts no server; tearDown passes it to
	 * TestSupport.stop in both tests.
	 */
	private DoctorApiServer server;

	@After
	public void tearDown() {
		TestSupport.stop(server);
	}

	static void writeJpeg(File file) throws Exception {
		// The store's path can name folders that do not exist yet, so they are created first.
		file.getParentFile().mkdirs();
		try (OutputStream out = new FileOutputStream(file)) {
			// Real 60 x 40 JPEG bytes, so the file decodes as an actual picture.
			Bitmap.createBitmap(60, 40, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, out);
		}
	}

	/** Images in the device's (mounted) media store, written where the store says they are; their paths. */
	static List<String> seedImages(String folder, String... names) throws Exception {
		// Marks external storage mounted; the folder-bar test sets the removed state instead.
		ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
		// Lets Robolectric's BitmapFactory accept image data it cannot parse instead of failing.
		ShadowBitmapFactory.setAllowInvalidImageData(true);
		ContentResolver resolver = RuntimeEnvironment.getApplication().getContentResolver();
		List<String> paths = new ArrayList<String>();
		for (String name : names) {
			ContentValues image = new ContentValues();
			image.put(MediaStore.Images.Media.DISPLAY_NAME, name);
			image.put(MediaStore.Images.Media.MIME_TYPE, "image/jpeg");
			// "DCIM/Camera" is stored as "DCIM/Camera/", with the trailing slash.
			image.put(MediaStore.Images.Media.RELATIVE_PATH, folder + "/");
			Uri uri = resolver.insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, image);
			// The DATA column is read back rather than built by hand, so the file is written
			// exactly where the store reports it.
			try (Cursor row = resolver.query(uri, new String[] { MediaStore.Images.Media.DATA }, null, null, null)) {
				row.moveToFirst();
				paths.add(row.getString(0));
			}
			// Writes the picture at the path just added, the last element of paths.
			writeJpeg(new File(paths.get(paths.size() - 1)));
		}
		return paths;
	}

	/** Checks the first images of the shown folder as a user does; returns the paths the picker hands back. */
	static ArrayList<String> pick(ImageSelectActivity picker, int count) {
		// Only the adapter is checked here. Cells 0 to count - 1 are then read, so the folder
		// shown must hold at least count images.
		TestSupport.waitFor("the media scan", () -> picker.adapter != null);
		GridView grid = (GridView) picker.findViewById(R.id.grid_view);
		for (int i = 0; i < count; i++) {
			// Clicks the image view inside a freshly built cell at each of positions 0 to count -
			// 1.
			grid.getAdapter().getView(i, null, grid).findViewById(R.id.image_view).performClick();
		}
		// For two picks the button must read "完成(2/10)".
		TestSupport.waitFor("the count", () -> ("完成(" + count + "/10)").equals(
				((Button) picker.findViewById(R.id.btn)).getText().toString()));
		// The result is read only after isFinishing turns true, once the compressed copies are
		// made.
		picker.findViewById(R.id.btn).performClick();
		TestSupport.waitFor("the compressed copies", picker::isFinishing);
		assertEquals(Activity.RESULT_OK, shadowOf(picker).getResultCode());
		return shadowOf(picker).getResultIntent().getStringArrayListExtra("data");
	}

	@Test
	public void twoPickedImagesOfTheLargestFolderComeBackCompressedAndTheFreeChatUploadsThem() throws Exception {
		server = TestSupport.startServer();
		TestSupport.login();
		ImageUtils.imageDir = tmp.getRoot().getPath();
		// One image in Pictures/Other and two in DCIM/Camera. The picker must open on Camera,
		// shown as "/Camera" with a count of 2.
		seedImages("Pictures/Other", "x.jpg");
		List<String> originals = seedImages("DCIM/Camera", "a.jpg", "b.jpg");
		WTJBXX question = new WTJBXX();
		question.setZXBH("Z3002");
		DoctorVersionFreeChatActivity chat = Robolectric.buildActivity(DoctorVersionFreeChatActivity.class,
				new Intent().putExtra("data", question)).setup().get();
		// Opens the panel first; item 0 of its grid then starts the picker, whose intent is handed
		// to a picker built here.
		chat.findViewById(R.id.img_add).performClick();
		((GridView) chat.findViewById(R.id.panel_gridview)).performItemClick(null, 0, 0);
		Intent toPicker = shadowOf(chat).getNextStartedActivity();

		ImageSelectActivity picker = Robolectric.buildActivity(ImageSelectActivity.class, toPicker).setup().get();
		ArrayList<String> paths = pick(picker, 2);
		assertEquals("/Camera", ((TextView) picker.findViewById(R.id.folder_name_text)).getText().toString());
		assertEquals("2张", ((TextView) picker.findViewById(R.id.image_count_text)).getText().toString());
		assertEquals(2, paths.size());
		for (String path : paths) {
			// Each returned path must be a new file directly inside ImageUtils.imageDir, and never
			// one of the seeded originals.
			assertEquals(ImageUtils.imageDir, new File(path).getParent());
			assertFalse(originals.contains(path));
		}

		// The chat uploads each one; its rows then hold the uploaded files under their new names.
		shadowOf(chat).receiveResult(toPicker, shadowOf(picker).getResultCode(), shadowOf(picker).getResultIntent());
		// Exactly two rows must match. Each has a file path among the returned paths, processing
		// 100, and an HFWT that differs from that path and names an existing file.
		TestSupport.waitFor("the uploaded files", () -> chat.messages.stream().filter(m -> paths.contains(m.getFilePath())
				&& m.getProcessing() == 100 && !m.getHFWT().equals(m.getFilePath()) && new File(m.getHFWT()).exists()).count() == 2);
	}

	@Test
	public void theFolderBarDoesNothingWhenNoScanCouldRun() {
		// With storage removed, clicking the folder bar shows the no-storage toast and the picker
		// stays open.
		ShadowEnvironment.setExternalStorageState(Environment.MEDIA_REMOVED);
		ImageSelectActivity picker = Robolectric.buildActivity(ImageSelectActivity.class).setup().get();
		picker.findViewById(R.id.bottom_bar).performClick();
		assertEquals("暂无外部存储", ShadowToast.getTextOfLatestToast());
		assertFalse(picker.isFinishing());
	}
}
