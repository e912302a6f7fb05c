/*
 * Runs the image-text chat screen against the local server with the seeded doctor logged in. It
 * checks that a camera photo and a recorded voice message go out over IM, and that a patient's
 * voice reply comes in. Each test first logs the IM client in and posts a patient text through the
 * server. It waits until that message has created the consultation's IM session, then opens
 * DoctorVersionDocChatActivity with the session and waits for its consultation detail. Each send
 * is checked twice: on the chat's last message (its type and a processing value of 100) and in the
 * server's list of what the doctor sent.
 */
package com.lanrerex.doctor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Environment;
import android.os.Looper;
import android.provider.MediaStore;
import android.view.MotionEvent;
import android.view.View;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.TextView;

import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.lanrerex.TestSupport;
import com.lanrerex.custom_camera.NativeCameraActivity;
import com.lanrerex.custom_camera.util.ImageUtils;
import com.lanrerex.kkzxysb.enums.MsgType;
import com.lanrerex.kkzxysb.model.IMMessage;
import com.lanrerex.kkzxysb.model.IMSession;
import com.lanrerex.kkzxysb.util.AudioRecorder;
import com.lanrerex.photopick.widgets.VoiceRecordButton;

import java.io.File;
import java.lang.reflect.Field;
import java.nio.file.Files;
import java.util.concurrent.TimeUnit;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowBitmapFactory;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

/** A photo from the camera and voice messages in the image-text chat. */
@RunWith(RobolectricTestRunner.class)
public class ChatMediaTest {
	@Rule
	public TemporaryFolder tmp = new TemporaryFolder();

	@Rule
	public final TestSupport.LoggedIn doctor = new TestSupport.LoggedIn();

	@Before
	public void setUp() throws Exception {
		// Reports external storage as mounted, so code that checks the storage state finds it
		// available.
		ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
		// Lets Robolectric decode image bytes it cannot read as a blank bitmap.
		ShadowBitmapFactory.setAllowInvalidImageData(true);
		// Camera photos are saved in a per-test folder.
		ImageUtils.imageDir = tmp.newFolder("photos").getPath();
	}

	/** Opens the "+" panel and clicks its item at this position (图片 0, 拍照 1). */
	private static void panelItem(Activity chat, int position) {
		// The "+" button opens the panel, and idling lays out its grid before the item is clicked;
		// the position is also passed as the item id.
		chat.findViewById(R.id.img_add).performClick();
		shadowOf(Looper.getMainLooper()).idle();
		GridView panel = (GridView) chat.findViewById(R.id.panel_gridview);
		panel.performItemClick(null, position, position);
	}

	/** Opens the image-text chat of 张伟's consultation 4001 once his message has come in over IM. */
	private DoctorVersionDocChatActivity openImageTextChat() throws Exception {
		TestSupport.imLogin();
		// Puts the text into the server for patient P2001 on consultation 4001; the doctor's IM
		// client fetches it from there.
		TestSupport.imFromPatient(doctor.server, "P2001", "张伟", "4001", "血压还是140/95");
		// Polls the local store until session 4001 exists, because the chat screen gets that
		// session as its data extra.
		TestSupport.waitFor("the patient's message", () -> session() != null);
		DoctorVersionDocChatActivity chat = Robolectric.buildActivity(DoctorVersionDocChatActivity.class,
				new Intent().putExtra("data", session())).setup().get();
		// The consultation detail arrives from the server on a worker thread, so the test waits
		// for it before acting.
		TestSupport.waitFor("the detail", () -> chat.consultDetail != null);
		return chat;
	}

	/**
	 * Looked up again on each call, because the session row appears only after the message
	 * arrives.
	 */
	private static IMSession session() {
		return TestSupport.imSession("4001");
	}

	private static IMMessage last(DoctorVersionDocChatActivity chat) {
		// The newest message is at the end of the list.
		return chat.messages.get(chat.messages.size() - 1);
	}

	@Test
	public void aCameraPhotoIsSentInTheImageTextChat() throws Exception {
		DoctorVersionDocChatActivity chat = openImageTextChat();
		// Position 1 starts NativeCameraActivity, which in turn starts the capture intent carrying
		// an EXTRA_OUTPUT file URI.
		panelItem(chat, 1);
		Intent toCamera = shadowOf(chat).getNextStartedActivity();
		NativeCameraActivity camera = Robolectric.buildActivity(NativeCameraActivity.class, toCamera).setup().get();
		Intent capture = shadowOf(camera).getNextStartedActivity();
		assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, capture.getAction());
		// No picture is taken, so the test writes a JPEG at the output URI's path and then returns
		// RESULT_OK to the camera screen.
		ImageSelectActivityTest.writeJpeg(new File(((Uri) capture.getParcelableExtra(MediaStore.EXTRA_OUTPUT)).getPath()));
		shadowOf(camera).receiveResult(capture, Activity.RESULT_OK, null);

		// Passes the camera screen's result back to the chat by hand, which then sends the photo.
		shadowOf(chat).receiveResult(toCamera, shadowOf(camera).getResultCode(), shadowOf(camera).getResultIntent());
		// A processing value of 100 marks the send as finished; the body then holds the local file
		// path, and the server's sent list must contain that file's name.
		TestSupport.waitFor("the photo sent", () -> last(chat).getMsgType() == MsgType.Image.getCode()
				&& last(chat).getProcessing() == 100);
		String name = new File(last(chat).getBody()).getName();
		TestSupport.waitFor("the photo over IM", () -> TestSupport.imSentBy(doctor.server, TestSupport.DOCTOR_ID).contains(name));
	}

	@Test
	public void aRecordedVoiceMessageIsSentOverImAndAReleaseOverCancelDropsIt() throws Exception {
		DoctorVersionDocChatActivity chat = openImageTextChat();
		// The voice button shows the press-to-talk bar, which is asserted visible next.
		chat.findViewById(R.id.img_voice).performClick();
		View talk = chat.findViewById(R.id.txt_press_to_talk);
		assertEquals(View.VISIBLE, talk.getVisibility());
		// The message count before recording; each later step is checked against it.
		int before = chat.messages.size();

		TestSupport.touch(talk, MotionEvent.ACTION_DOWN, 5, 5);
		assertEquals(View.VISIBLE, chat.findViewById(R.id.record_panel).getVisibility());
		// Advances 1.5 s of main-looper time while the button is held, running what the recorder
		// posted before the release.
		shadowOf(Looper.getMainLooper()).idleFor(1500, TimeUnit.MILLISECONDS);
		// The shadow recorder writes nothing, so the test puts bytes where the microphone's recording goes.
		Field recorder = VoiceRecordButton.class.getDeclaredField("recorder");
		// Reflection reads the button's private recorder to learn its output path; the three bytes
		// give the file a non-zero length.
		recorder.setAccessible(true);
		Files.write(new File(((AudioRecorder) recorder.get(chat.chatActionBar)).getFilePath()).toPath(), new byte[] {1, 2, 3});
		TestSupport.touch(talk, MotionEvent.ACTION_UP, 5, 5);
		// Releasing in place adds exactly one message, of Media type, whose body ends in .amr.
		assertEquals(before + 1, chat.messages.size());
		assertEquals(MsgType.Media.getCode(), last(chat).getMsgType());
		assertTrue(last(chat).getBody().endsWith(".amr"));
		String name = new File(last(chat).getBody()).getName();
		// Waits for both the finished send and the server's record of the file name.
		TestSupport.waitFor("the voice over IM", () -> last(chat).getProcessing() == 100
				&& TestSupport.imSentBy(doctor.server, TestSupport.DOCTOR_ID).contains(name));

		// Tapping it plays it: the bubble's icon steps through the frames until the playback ends.
		ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(last(chat).getBody()), new ShadowMediaPlayer.MediaInfo(1000, 0));
		// The pull-to-refresh view wraps the real ListView; index before is the doctor's voice
		// message, built fresh from the adapter.
		ListView list = ((PullToRefreshListView) chat.findViewById(R.id.lvMessages)).getRefreshableView();
		View row = list.getAdapter().getView(before, null, list);
		row.findViewById(R.id.message_media_container).performClick();
		TextView bubble = (TextView) row.findViewById(R.id.message_content);
		// The media is registered as 1000 ms long. After 650 ms, the right-hand drawable is frame
		// _2; after 2 more seconds, well past the end, it is frame _3.
		shadowOf(Looper.getMainLooper()).idleFor(650, TimeUnit.MILLISECONDS);
		assertEquals(R.drawable.icon_soundplay_channel_dialog_2, shadowOf(bubble.getCompoundDrawables()[2]).getCreatedFromResId());
		shadowOf(Looper.getMainLooper()).idleFor(2000, TimeUnit.MILLISECONDS);
		assertEquals(R.drawable.icon_soundplay_channel_dialog_3, shadowOf(bubble.getCompoundDrawables()[2]).getCreatedFromResId());

		// Slid onto the cancel area ("松手取消") and released there: nothing is added.
		TestSupport.touch(talk, MotionEvent.ACTION_DOWN, 5, 5);
		// The button is held 1.5 s again, so this gesture differs from the first only in where it
		// is released.
		shadowOf(Looper.getMainLooper()).idleFor(1500, TimeUnit.MILLISECONDS);
		View cancelArea = chat.findViewById(R.id.record_button);
		int[] at = new int[2];
		// Reads record_button's window coordinates; the move and the release land one pixel inside
		// it, though they are dispatched to the talk bar.
		cancelArea.getLocationInWindow(at);
		TestSupport.touch(talk, MotionEvent.ACTION_MOVE, at[0] + 1, at[1] + 1);
		assertEquals("松手取消", ((TextView) chat.findViewById(R.id.record_hint)).getText().toString());
		TestSupport.touch(talk, MotionEvent.ACTION_UP, at[0] + 1, at[1] + 1);
		// The count is still before + 1, so the cancelled recording added nothing.
		assertEquals(before + 1, chat.messages.size());

		// The patient's voice reply arrives in the open chat as a voice message.
		TestSupport.imFromPatient(doctor.server, "P2001", "张伟", "4001", "VOICE", "", doctor.server.baseUrl() + "/im/file/reply.amr");
		// The reply becomes message before + 2, and its body is the file URL as sent, not a local
		// path.
		TestSupport.waitFor("the patient's voice", () -> chat.messages.size() == before + 2);
		assertEquals(MsgType.Media.getCode(), last(chat).getMsgType());
		assertEquals(doctor.server.baseUrl() + "/im/file/reply.amr", last(chat).getBody());
	}
}
