/*
 * Checks the index screen's three tabs and the messages screen's list. currentScreen starts the
 * activity named by the current tab's content intent, so each tab switch can be checked by the
 * type of screen it opens. rows renders each adapter row through getView and joins its name and
 * content texts. The message test saves one IM session locally, waits for the server's latest free
 * question and report to show beside it, then opens the free list from the free row.
 */
package com.lanrerex.doctor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.lanrerex.TestSupport;
import com.lanrerex.kkzxysb.api.ImDao;
import com.lanrerex.kkzxysb.enums.InfoType;
import com.lanrerex.kkzxysb.enums.MsgType;
import com.lanrerex.kkzxysb.model.IMSession;


import java.util.ArrayList;
import java.util.List;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The index screen's three tabs and the message tab's rows. */
@RunWith(RobolectricTestRunner.class)
public class IndexAndMessagesTest {
	@Rule
	public final TestSupport.LoggedIn doctor = new TestSupport.LoggedIn();

	/** The screen of the index's current tab (Robolectric's TabHost keeps each tab's content intent), started. */
	private static Activity currentScreen(DoctorVersionIndexActivity index) throws Exception {
		// The TabHost's shadow gives the current spec, and the spec's shadow gives its content
		// intent.
		Intent content = shadowOf(shadowOf(index.getTabHost()).getCurrentTabSpec()).getContentAsIntent();
		// asSubclass turns the intent's class name into an Activity class, failing with
		// ClassCastException if it is not one.
		return (Activity) Robolectric.buildActivity(Class.forName(content.getComponent().getClassName()).asSubclass(Activity.class),
				content).setup().get();
	}

	@Test
	public void theIndexShowsThreeTabsAndEachTabItsScreen() throws Exception {
		DoctorVersionIndexActivity index = Robolectric.buildActivity(DoctorVersionIndexActivity.class).setup().get();
		// Each tag must be registered; the tag doubles as the assertion message.
		for (String tab : new String[] {"消息", "诊所", "患者"}) {
			assertTrue(tab, shadowOf(index.getTabHost()).getSpecByTag(tab) != null);
		}
		// The messages tab is current at start; the clinic and patient clicks each move the
		// current spec.
		assertTrue(currentScreen(index) instanceof DoctorVersionInformationActivity);
		index.findViewById(R.id.tab_clinic).performClick();
		assertTrue(currentScreen(index) instanceof DoctorVersionMyClinicActivity);
		index.findViewById(R.id.tab_patient).performClick();
		assertTrue(currentScreen(index) instanceof DoctorVersionPatientsActivity);
		index.findViewById(R.id.tab_message).performClick();
		assertEquals("消息", index.getTabHost().getCurrentTabTag());
	}

	/** The rows' visible name and content texts. */
	private static List<String> rows(ListView list) {
		List<String> rows = new ArrayList<String>();
		ListAdapter adapter = list.getAdapter();
		// A null adapter gives an empty list, so a wait's condition is false rather than throwing.
		for (int i = 0; adapter != null && i < adapter.getCount(); i++) {
			View row = adapter.getView(i, null, list);
			// Name and content are joined with ": ", the form the expected strings below use.
			rows.add(((TextView) row.findViewById(R.id.nameTextView)).getText() + ": "
					+ ((TextView) row.findViewById(R.id.contentTextView)).getText());
		}
		return rows;
	}

	@Test
	public void theMessageTabListsTheLatestQuestionAndReportAndTheImSessionsAndOpensTheFreeList() throws Exception {
		// A session built by hand for this doctor and saved with ImDao, so it appears as an IM
		// row.
		IMSession im = new IMSession();
		im.setInfoType(InfoType.Im);
		im.setName("王芳");
		im.setSessionId("P2002");
		im.setDDBH("4002");
		im.setYSBH(TestSupport.DOCTOR_ID);
		im.setMsgType(MsgType.Text);
		im.setText("药已经吃上了");
		im.setDateTime(System.currentTimeMillis());
		ImDao.getInstance().saveOrUpdateSession(im);

		DoctorVersionInformationActivity messages = Robolectric.buildActivity(DoctorVersionInformationActivity.class).setup().get();
		ListView list = (ListView) messages.findViewById(R.id.sessionListView);
		// The free and report rows show their info type's description as the name. Their content
		// comes from the server's latest question and report.
		String free = InfoType.Free.getDescription() + ": 内科 | 最近总是头晕，血压偏高，需要吃药吗？";
		String report = InfoType.ReportRead.getDescription() + ": 张伟请求医生专业解读血常规";
		TestSupport.waitFor("the latest question and report", () -> rows(list).contains(free) && rows(list).contains(report));
		// The whole row list is the failure message.
		assertTrue(rows(list).toString(), rows(list).contains("王芳: 药已经吃上了"));

		// The free row's position becomes both the position and the id of the click.
		int row = rows(list).indexOf(free);
		list.performItemClick(null, row, row);
		assertEquals(DoctorVersionFreeListActivity.class.getName(),
				shadowOf(messages).getNextStartedActivity().getComponent().getClassName());
	}
}
