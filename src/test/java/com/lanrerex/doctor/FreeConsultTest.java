/*
 * Drives the free-question screens against the test server that the LoggedIn rule holds. It covers
 * the list screen's three tabs, the records screen's free tab filled from the local store, and the
 * chat screen. In the chat the doctor takes a question on, replies with text and with gallery
 * pictures, opens a picture large, and gets a pushed patient message. Helpers read question
 * numbers out of a tab's adapter, fetch the server's stored messages for a question, and open a
 * chat from an intent built as a list row builds it.
 */
package com.lanrerex.doctor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ImageView;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.os.Looper;
import android.widget.ListAdapter;
import android.widget.ListView;

import com.google.gson.JsonArray;
import com.lanrerex.TestSupport;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.lanrerex.custom_camera.util.ImageUtils;
import com.lanrerex.kkzxysb.api.ConsultDao;
import com.lanrerex.kkzxysb.consult.BigPhotoFragment;
import com.lanrerex.kkzxysb.model.WTJBXX;
import com.lanrerex.kkzxysb.model.ZXXXList;
import com.lanrerex.photopick.base.BaseListFragment;

import java.io.FileOutputStream;
import java.io.OutputStream;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/** The free questions' three tabs and the free chat (take on, reply with text and picture, open a picture big). */
@RunWith(RobolectricTestRunner.class)
public class FreeConsultTest {
	/**
	 * A new folder for each test. The picture test points ImageUtils.imageDir at it, so compressed
	 * and renamed copies are written there and removed with it.
	 */
	@Rule
	public TemporaryFolder tmp = new TemporaryFolder();

	/**
	 * Its answer method queries the test server and its server field seeds patient messages; the
	 * helpers below use both.
	 */
	@Rule
	public final TestSupport.LoggedIn doctor = new TestSupport.LoggedIn();

	/**
	 * Returns an empty list when the tab's listView has not been created or its list has no
	 * adapter. A condition comparing the result with the expected ids is then false rather than
	 * throwing.
	 */
	private static List<String> questions(BaseListFragment tab) {
		List<String> ids = new ArrayList<String>();
		ListAdapter rows = tab.listView == null ? null : tab.listView.getRefreshableView().getAdapter();
		for (int i = 0; rows != null && i < rows.getCount(); i++) {
			// Every row is cast to WTJBXX; an item of any other type throws ClassCastException.
			ids.add(((WTJBXX) rows.getItem(i)).getZXBH());
		}
		return ids;
	}

	/** The server's messages of a question, as the chat loads them. */
	private JsonArray serverMessages(String zxbh) {
		// Returns the ZXXXList array of the server's detail for one question number. In the text
		// test the question is element 0 and the sent reply element 1.
		return doctor.answer("YSCKZXDetial", "ZXBH", zxbh)
				.getAsJsonArray("ZXXXList");
	}

	/**
	 * Only the question number and the patient's name are set on the question passed as "data".
	 * ZXLB carries the list kind; an empty one is what the new-questions tab sends, as the first
	 * test checks.
	 */
	private static DoctorVersionFreeChatActivity chat(String zxbh, String name, String zxlb) {
		WTJBXX question = new WTJBXX();
		question.setZXBH(zxbh);
		question.setZXRXM(name);
		Intent open = new Intent().putExtra("data", question).putExtra("ZXLB", zxlb);
		return Robolectric.buildActivity(DoctorVersionFreeChatActivity.class, open).setup().get();
	}

	private static ZXXXList last(DoctorVersionFreeChatActivity chat) {
		// Throws on an empty list. Callers use it only after the chat holds at least one message.
		return chat.messages.get(chat.messages.size() - 1);
	}

	@Test
	public void theTabsListTheServersQuestionsAndARowOpensTheChat() {
		DoctorVersionFreeListActivity list = Robolectric.buildActivity(DoctorVersionFreeListActivity.class).setup().get();
		ViewPager pager = (ViewPager) list.findViewById(R.id.viewpager);
		// The pager's adapter hands out the tabs by position: new (0), replied (1), closed (2).
		android.support.v4.app.FragmentPagerAdapter tabs = (android.support.v4.app.FragmentPagerAdapter) pager.getAdapter();
		BaseListFragment fresh = (BaseListFragment) tabs.getItem(0), replied = (BaseListFragment) tabs.getItem(1),
				closed = (BaseListFragment) tabs.getItem(2);
		TestSupport.waitFor("the new questions", () -> questions(fresh).equals(Arrays.asList("Z3001")));
		TestSupport.waitFor("the replied questions", () -> questions(replied).equals(Arrays.asList("Z3002")));
		// Z3002 has an unread message: the replied tab shows its mark.
		TestSupport.waitFor("the unread mark", () -> list.findViewById(R.id.text_tab_subtitle_reply).getVisibility() == View.VISIBLE);
		// The closed tab's list is checked only after this click on the closed tab's image.
		list.findViewById(R.id.image_select_tab_free).performClick();
		TestSupport.waitFor("the closed questions", () -> questions(closed).equals(Arrays.asList("Z3003")));

		// Clicking row 0 must start the chat with Z3001 as "data" and an empty ZXLB.
		fresh.listView.getRefreshableView().performItemClick(null, 0, 0);
		Intent opened = shadowOf(list).getNextStartedActivity();
		assertEquals(DoctorVersionFreeChatActivity.class.getName(), opened.getComponent().getClassName());
		assertEquals("Z3001", ((WTJBXX) opened.getSerializableExtra("data")).getZXBH());
		assertEquals("", opened.getStringExtra("ZXLB"));
	}

	@Test
	public void theRecordsTabListsOnlyThisDoctorsQuestions() throws Exception {
		// Two local records of kind "N": one for the logged-in doctor and one for another doctor.
		// Only the first may appear in the free tab.
		WTJBXX mine = new WTJBXX(), another = new WTJBXX();
		mine.setZXBH("Z9001");
		mine.setYSBH(TestSupport.DOCTOR_ID);
		mine.setZXLB("N");
		another.setZXBH("Z9002");
		another.setYSBH("D1002");
		another.setZXLB("N");
		ConsultDao.getInstance().saveOrUpdateWtjb(mine);
		ConsultDao.getInstance().saveOrUpdateWtjb(another);
		// The intent carries TAB_NUMBER 2, and item 2 of the pager is the tab that is checked.
		DoctorVersionConsultingRecordsActivity records = Robolectric.buildActivity(DoctorVersionConsultingRecordsActivity.class,
				new Intent().putExtra("TAB_NUMBER", 2)).setup().get();
		ViewPager pager = (ViewPager) records.findViewById(R.id.viewPager);
		BaseListFragment free = (BaseListFragment) ((android.support.v4.app.FragmentPagerAdapter) pager.getAdapter()).getItem(2);
		// Asserted right after setup with no wait, so the tab must already be filled from the
		// local store.
		assertEquals(Arrays.asList("Z9001"), questions(free));
	}

	@Test
	public void takingANewQuestionOnThenRepliesWithTextAndRefusesAnEmptyOne() {
		DoctorVersionFreeChatActivity chat = chat("Z3001", "张伟", "");
		// At first the chat holds only the question, and the countdown view is visible for this
		// new question.
		TestSupport.waitFor("the question's message", () -> chat.messages.size() == 1);
		assertEquals("最近总是头晕，血压偏高，需要吃药吗？", chat.messages.get(0).getHFWT());
		assertEquals(View.VISIBLE, chat.findViewById(R.id.time_remaining).getVisibility());

		// The test takes inputLayout turning GONE as the sign the question was taken. After that
		// the consultation carries this doctor's id, and the server lists Z3001 among the doctor's
		// "N" questions.
		chat.findViewById(R.id.send_left).performClick();
		TestSupport.waitFor("the question taken on", () -> chat.inputLayout.getVisibility() == View.GONE);
		assertEquals(TestSupport.DOCTOR_ID, chat.consultation.getYSBH());
		assertTrue(doctor.answer("MyHFWTList", "ZXLB", "N").toString().contains("Z3001"));

		// With an empty edit box the send is refused with a toast, and the message count stays at
		// 1.
		chat.findViewById(R.id.btn_send).performClick();
		assertEquals("消息内容不能为空", ShadowToast.getTextOfLatestToast());
		assertEquals(1, chat.messages.size());

		((EditText) chat.findViewById(R.id.edit_message)).setText("先量一周血压，记录下来");
		chat.findViewById(R.id.btn_send).performClick();
		// Sent: the server's copy (with its record number) replaces the pending one.
		TestSupport.waitFor("the reply sent", () -> "2".equals(last(chat).getJLXH()));
		assertEquals("先量一周血压，记录下来", last(chat).getHFWT());
		assertEquals(0, last(chat).getProcessing());
		// A count of 2 (question plus reply) rules out the pending row staying beside the server's
		// copy.
		assertEquals(2, chat.messages.size());
		assertEquals("先量一周血压，记录下来", serverMessages("Z3001").get(1).getAsJsonObject().get("HFWT").getAsString());
	}

	@Test
	public void aPictureOpensBigAndTwoPicturesFromTheGalleryAreUploadedAndListedEachInItsOwnFile() throws Exception {
		// Set before any picture is picked, so the picker's compressed copies land in the
		// temporary folder.
		ImageUtils.imageDir = tmp.getRoot().getPath();
		List<String> seeded = ImageSelectActivityTest.seedImages("DCIM/Camera", "a.jpg", "b.jpg");
		// Rewrites b.jpg as a 30 x 50 picture, while a.jpg keeps the 60 x 40 one seedImages wrote.
		// The final byte comparison relies on the two files differing.
		try (OutputStream out = new FileOutputStream(seeded.get(1))) {
			Bitmap.createBitmap(30, 50, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, out);
		}
		// Z3002 opened with ZXLB "N" must load three messages; row 2 holds the patient's picture.
		DoctorVersionFreeChatActivity chat = chat("Z3002", "王芳", "N");
		TestSupport.waitFor("the chat's messages", () -> chat.messages.size() == 3);

		// The patient's picture opens big, downloaded from the server.
		ListView rows = ((PullToRefreshListView) chat.findViewById(R.id.chat_listview)).getRefreshableView();
		// getView builds a fresh row for position 2 rather than using a laid-out child. After the
		// click, idling the main looper lets the fragment be added before it is looked up by tag.
		rows.getAdapter().getView(2, null, rows).findViewById(R.id.image).performClick();
		shadowOf(Looper.getMainLooper()).idle();
		BigPhotoFragment big = (BigPhotoFragment) chat.getSupportFragmentManager().findFragmentByTag("BigPhotoFragment");
		ImageView photo = (ImageView) big.getView().findViewById(R.id.faPhotoView);
		// The seeded picture is 8 x 8.
		TestSupport.waitFor("the big picture", () -> photo.getDrawable() instanceof BitmapDrawable
				&& ((BitmapDrawable) photo.getDrawable()).getBitmap().getWidth() == 8);
		big.close();

		GridView panel = (GridView) chat.findViewById(R.id.panel_gridview);
		// Item 0 of the chat's panel grid starts ImageSelectActivity for a result. The picker is
		// driven by the shared pick helper, and its picked paths go back to the chat through
		// receiveResult.
		panel.performItemClick(null, 0, 0);
		Intent gallery = shadowOf(chat).getNextStartedActivityForResult().intent;
		assertEquals(ImageSelectActivity.class.getName(), gallery.getComponent().getClassName());
		ArrayList<String> picked = ImageSelectActivityTest.pick(
				Robolectric.buildActivity(ImageSelectActivity.class, gallery).setup().get(), 2);
		shadowOf(chat).receiveResult(gallery, Activity.RESULT_OK, new Intent().putStringArrayListExtra("data", picked));

		// Two uploads take the server's list from 3 to 5 messages. The newest stored one must have
		// HFLB 0, and the chat must also hold five rows.
		TestSupport.waitFor("the pictures uploaded", () -> serverMessages("Z3002").size() == 5);
		assertEquals(0, serverMessages("Z3002").get(4).getAsJsonObject().get("HFLB").getAsInt());
		assertEquals(5, chat.messages.size());
		// Rows 3 and 4 are the two picture rows added after the three loaded messages.
		ZXXXList first = chat.messages.get(3), second = chat.messages.get(4);
		// Once uploaded, each row's file is renamed after the doctor and the question.
		TestSupport.waitFor("the uploads done", () -> first.getHFWT().contains("D1001_Z3002_") && second.getHFWT().contains("D1001_Z3002_"));
		assertEquals(0, second.getHFLB());
		// Each row keeps its own file, with its own picture.
		assertNotEquals(first.getHFWT(), second.getHFWT());
		// Bytes are compared, not just names, so the two rows must point at different pictures.
		assertFalse(Arrays.equals(Files.readAllBytes(Paths.get(first.getHFWT())), Files.readAllBytes(Paths.get(second.getHFWT()))));

		// A patient's message a second later, announced by a push, shows after the pictures.
		Thread.sleep(1100);
		// The message is stored on the server first and only then announced by the push. The
		// chat's last row must become that text.
		doctor.server.store().patientSays("Z3002", "吃了药好一些了");
		TestSupport.push("M", "Z3002", "新的免费咨询", "吃了药好一些了");
		TestSupport.waitFor("the patient's message", () -> "吃了药好一些了".equals(last(chat).getHFWT()));
	}
}
