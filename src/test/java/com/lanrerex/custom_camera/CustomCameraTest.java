/*
 * Drives the custom camera's screens under Robolectric and checks the paths they return: a shutter
 * click on CameraActivity, a picture picked through AlbumActivity and then AlbumItemActivity, and
 * the crop fragment's back button. Each test points ImageUtils.imageDir at a fresh temporary
 * folder and runs AsyncTasks on the calling thread, so saved files exist before the assertions
 * run. resultPaths reads the RESULT_PATH list that each finished screen sets. After each test, the
 * HTTP and image-loader threads are drained.
 */
package com.lanrerex.custom_camera;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ContentValues;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.PixelFormat;
import android.os.Looper;
import android.provider.MediaStore;
import android.support.v4.app.FragmentActivity;
import android.view.SurfaceHolder;
import android.widget.GridView;

import com.lanrerex.custom_camera.crop.CropFragment;
import com.lanrerex.custom_camera.model.AlbumInfo;
import com.lanrerex.TestSupport;
import com.lanrerex.custom_camera.util.FragmentUtils;
import com.lanrerex.custom_camera.util.ImageUtils;
import com.lanrerex.doctor.R;

import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;
import java.util.ArrayList;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowBitmapFactory;
import org.robolectric.shadows.ShadowPausedAsyncTask;

@RunWith(RobolectricTestRunner.class)
public class CustomCameraTest {

	@Rule
	public TemporaryFolder tmp = new TemporaryFolder();

	@Before
	public void setUp() {
		// The shadow camera's picture is an empty byte array; Robolectric decodes it as a blank image.
		ShadowBitmapFactory.setAllowInvalidImageData(true);
		// Runs each AsyncTask's background work inline, so the picture is saved before
		// performClick returns and the result can be checked at once.
		ShadowPausedAsyncTask.overrideExecutor(Runnable::run);
		// Saved pictures go under this test's temporary folder, and the tests compare each
		// returned path's parent with this value.
		ImageUtils.imageDir = new File(tmp.getRoot(), "saved").getPath();
	}

	@After
	public void tearDown() {
		// Drains leftover image-loader and HTTP work and what it posted, so a late callback does
		// not reach the next test's new application.
		TestSupport.finishBackgroundWork();
	}

	/**
	 * The cast is unchecked because the extra comes back only as a Serializable.
	 */
	@SuppressWarnings("unchecked")
	private static ArrayList<String> resultPaths(Activity activity) {
		ShadowActivity shadow = shadowOf(activity);
		// Fails early if the screen did not finish with RESULT_OK, before the paths are read.
		assertEquals(Activity.RESULT_OK, shadow.getResultCode());
		return (ArrayList<String>) shadow.getResultIntent().getSerializableExtra("RESULT_PATH");
	}

	@Test
	public void capturesAPictureAndSavesItInTheImageFolder() {
		CameraActivity activity = Robolectric.buildActivity(CameraActivity.class).setup().get();
		// The test calls the preview's surface callbacks itself, with a 320 by 400 size, so the
		// preview is set up before the shutter is clicked.
		SurfaceHolder holder = activity.preview.getHolder();
		activity.preview.surfaceCreated(holder);
		activity.preview.surfaceChanged(holder, PixelFormat.RGBA_8888, 320, 400);

		activity.findViewById(R.id.bt_camera_takepicture).performClick();

		// One click gives exactly one path, written directly in imageDir and not empty.
		ArrayList<String> paths = resultPaths(activity);
		assertEquals(1, paths.size());
		File saved = new File(paths.get(0));
		assertEquals(ImageUtils.imageDir, saved.getParent());
		assertTrue(saved.length() > 0);
	}

	@Test
	public void listsASeededAlbumAndReturnsTheSelection() throws Exception {
		// Adds one image row to the media store under DCIM/, which the album screen shows as a
		// single album named DCIM.
		ContentValues image = new ContentValues();
		image.put(MediaStore.Images.Media.DISPLAY_NAME, "a.jpg");
		image.put(MediaStore.Images.Media.MIME_TYPE, "image/jpeg");
		image.put(MediaStore.Images.Media.RELATIVE_PATH, "DCIM/");
		RuntimeEnvironment.getApplication().getContentResolver().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, image);

		Intent start = new Intent(RuntimeEnvironment.getApplication(), AlbumActivity.class).putExtra("DATA_MAX_PIC", 3);
		AlbumActivity albums = Robolectric.buildActivity(AlbumActivity.class, start).setup().get();
		// The album query's results reach the adapter through the main looper, so the looper is
		// idled before the count is checked.
		shadowOf(Looper.getMainLooper()).idle();
		assertEquals(1, albums.adapter.getCount());
		AlbumInfo album = (AlbumInfo) albums.adapter.getItem(0);
		assertEquals("DCIM", album.getName());
		// The test writes a 40 by 30 JPEG at the path the album reports, so a real file exists
		// there for the selection to read.
		File photo = new File(album.getImages().get(0).getPath());
		photo.getParentFile().mkdirs();
		OutputStream out = new FileOutputStream(photo);
		Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, out);
		out.close();

		// Clicking the first album starts AlbumItemActivity, and its intent is read back to build
		// that screen.
		albums.gridView.performItemClick(null, 0, 0);
		Intent open = shadowOf(albums).getNextStartedActivity();
		AlbumItemActivity images = Robolectric.buildActivity(AlbumItemActivity.class, open).setup().get();
		GridView grid = (GridView) images.findViewById(R.id.album_item_gridv);
		// Passes a newly made row view so the click handler has the first image's views; btn_right
		// then confirms the selection.
		grid.performItemClick(images.adapter.getView(0, null, grid), 0, 0);
		images.findViewById(R.id.btn_right).performClick();

		// Passes the item screen's result back to the album screen by hand. The returned path must
		// lie in imageDir, not in the album's DCIM folder.
		shadowOf(albums).receiveResult(open, shadowOf(images).getResultCode(), shadowOf(images).getResultIntent());
		ArrayList<String> paths = resultPaths(albums);
		assertEquals(1, paths.size());
		assertEquals(ImageUtils.imageDir, new File(paths.get(0)).getParent());
	}

	@Test
	public void theCropScreensBackButtonClosesIt() {
		// A bare FragmentActivity hosts the fragment, so only CropFragment's own views are under
		// test.
		FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
		CropFragment crop = CropFragment.newInstance();
		FragmentUtils.addFragment(host, crop);
		// The fragment transaction runs through the main looper, so it is idled before isAdded is
		// checked here and again after the click.
		shadowOf(Looper.getMainLooper()).idle();
		assertTrue(crop.isAdded());
		crop.getView().findViewById(R.id.btn_left).performClick();
		shadowOf(Looper.getMainLooper()).idle();
		assertFalse(crop.isAdded());
	}
}
