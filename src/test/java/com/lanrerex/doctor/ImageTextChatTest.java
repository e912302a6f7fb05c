/*
 * Tests the paid consultation chat, which shows the server's consultation detail next to messages
 * stored in ImDao and received over IM. setUp logs into IM, has a patient message for consultation
 * 4001 arrive, and waits until its local session exists; each test starts from that session. The
 * chat test sends a reply and receives the next message. The records test finds 4001 among the
 * server's three records and opens its chat. The cache test clears the stored session and its
 * messages.
 */
package com.lanrerex.doctor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.EditText;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.lanrerex.TestSupport;
import com.lanrerex.kkzxysb.api.ImDao;
import com.lanrerex.kkzxysb.model.IMMessage;
import com.lanrerex.kkzxysb.model.IMSession;
import com.lanrerex.kkzxysb.model.ImageTextConsultRecord;
import com.lanrerex.photopick.base.BaseListFragment;

import java.util.List;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/** The paid image-text consultation chat over IM, and the doctor's consultation records; the cache manager deletes the chat. */
@RunWith(RobolectricTestRunner.class)
public class ImageTextChatTest {
	@Rule
	public final TestSupport.LoggedIn doctor = new TestSupport.LoggedIn();

	@Before
	public void setUp() throws Exception {
		TestSupport.imLogin();
		// 张伟's paid consultation 4001 (open, not replied yet) reaches the doctor as an IM message.
		TestSupport.imFromPatient(doctor.server, "P2001", "张伟", "4001", "血压还是140/95");
		TestSupport.waitFor("the patient's message", () -> session() != null);
	}

	/**
	 * The local IM session for consultation 4001; it is null once deleted, which the cache test
	 * asserts.
	 */
	private static IMSession session() {
		return TestSupport.imSession("4001");
	}

	private static IMMessage last(ListAdapter rows) {
		// The adapter's last row, which the tests treat as the newest message.
		return (IMMessage) rows.getItem(rows.getCount() - 1);
	}

	/**
	 * The server's SFHF flag for consultation 4001, read straight from GetTWZXDetail. The chat
	 * test expects "0" just after sending and "1" once the reply is processed.
	 */
	private String serverSFHF() {
		return doctor.answer("GetTWZXDetail", "DDBH", "4001")
				.get("SFHF").getAsString();
	}

	@Test
	public void chatShowsTheDetailAndRepliesAndReceivesOverIm() throws Exception {
		DoctorVersionDocChatActivity chat = Robolectric.buildActivity(DoctorVersionDocChatActivity.class,
				new Intent().putExtra("data", session())).setup().get();
		ListView list = ((PullToRefreshListView) chat.findViewById(R.id.lvMessages)).getRefreshableView();
		TextView timer = (TextView) chat.findViewById(R.id.timer_text);
		// The server's detail: an open consultation with its countdown; the stored message is listed.
		TestSupport.waitFor("the detail", () -> chat.consultDetail != null && timer.getText().toString().endsWith("后关闭问题"));
		assertEquals("01", chat.consultDetail.getWTZTM());
		// On this first open nothing was cached, and the open consultation still shows the input area.
		assertEquals(View.VISIBLE, chat.findViewById(R.id.bottom_view).getVisibility());
		assertEquals(1, list.getAdapter().getCount());
		assertEquals("血压还是140/95", last(list.getAdapter()).getBody());

		// An empty reply is refused; a text reply goes out over IM, is stored and listed, and the server marks it replied.
		chat.findViewById(R.id.btn_send).performClick();
		assertEquals(1, list.getAdapter().getCount());
		((EditText) chat.findViewById(R.id.edit_message)).setText("按时服药，一周后复查");
		chat.findViewById(R.id.btn_send).performClick();
		// Read right after the click, before the message reaches processing 100, so the server
		// still reports "0" here.
		assertEquals("0", serverSFHF());
		TestSupport.waitFor("the reply sent", () -> last(list.getAdapter()).getProcessing() == 100);
		assertTrue(TestSupport.imSentBy(doctor.server, TestSupport.DOCTOR_ID).contains("按时服药，一周后复查"));
		// Reads page 1 with page size 10 from the store. Its last element must be the reply,
		// stored after the incoming message.
		List<IMMessage> stored = ImDao.getInstance().findMessages(session(), 1, 10);
		assertEquals("按时服药，一周后复查", stored.get(stored.size() - 1).getBody());
		TestSupport.waitFor("the consultation replied", () -> "1".equals(chat.consultDetail.getSFHF()));
		assertEquals("1", serverSFHF());

		// The patient's next message reaches the open chat.
		TestSupport.imFromPatient(doctor.server, "P2001", "张伟", "4001", "需要做什么检查？");
		TestSupport.waitFor("the patient's reply", () -> "需要做什么检查？".equals(last(list.getAdapter()).getBody()));
		// Three rows: the first incoming message, the reply, and the new message.
		assertEquals(3, list.getAdapter().getCount());
	}

	@Test
	public void recordsListTheServersConsultationsAndARowOpensItsChat() {
		DoctorVersionConsultingRecordsActivity records = Robolectric.buildActivity(DoctorVersionConsultingRecordsActivity.class)
				.setup().get();
		ViewPager pager = (ViewPager) records.findViewById(R.id.viewPager);
		BaseListFragment tab = (BaseListFragment) ((android.support.v4.app.FragmentPagerAdapter) pager.getAdapter()).getItem(0);
		// The null check on the adapter keeps the condition from throwing before the tab has
		// loaded.
		TestSupport.waitFor("the records", () -> tab.listView.getRefreshableView().getAdapter() != null
				&& tab.listView.getRefreshableView().getAdapter().getCount() == 3);
		ListView rows = tab.listView.getRefreshableView();
		int row = -1;
		// The test does not assume the position of 4001, so it searches all three rows. If none
		// matches, row stays -1.
		for (int i = 0; i < 3; i++) {
			// Here getDDBH is compared as the number 4001, while the session's getDDBH below is
			// compared as the string "4001".
			if (((ImageTextConsultRecord) rows.getAdapter().getItem(i)).getDDBH() == 4001)
				row = i;
		}
		rows.performItemClick(null, row, row);
		Intent opened = shadowOf(records).getNextStartedActivity();
		assertEquals(DoctorVersionDocChatActivity.class.getName(), opened.getComponent().getClassName());
		assertEquals("4001", ((IMSession) opened.getSerializableExtra("data")).getDDBH());
	}

	@Test
	public void theCacheManagerDeletesTheChatRecords() throws Exception {
		// Fetched before the clean, so its messages can still be queried with this object
		// afterwards.
		IMSession stored = session();
		Robolectric.buildActivity(DoctorVersionCacheManagerActivity.class).setup().get()
				.findViewById(R.id.btn_clean_chat).performClick();
		assertNull(session());
		assertTrue(ImDao.getInstance().findMessages(stored, 1, 10).isEmpty());
		assertEquals("聊天记录已清除", ShadowToast.getTextOfLatestToast());
	}
}
