/*
 * Robolectric tests cover the doctor's phrase list and editor, checked both on screen and through
 * the server's MyCYYList answer. onServer and shown turn both sides into "title:text" strings so
 * they can be compared directly, and save drives the editor the list screen has just started. The
 * first test runs one add, edit and delete cycle in order, with each step relying on the row left
 * by the one before. The second opens the list from a chat and checks that picking a phrase fills
 * the chat input.
 */
package com.lanrerex.doctor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.TextView;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.lanrerex.TestSupport;
import com.lanrerex.kkzxysb.model.Phrase;
import com.lanrerex.kkzxysb.model.WTJBXX;
import com.lanrerex.kkzxysb.util.ShowLimitType;
import com.lanrerex.kkzxysb.util.ShowLimitUtil;

import java.util.ArrayList;
import java.util.List;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/** The doctor's common phrases listed, added, edited and deleted. */
@RunWith(RobolectricTestRunner.class)
public class PhraseTest {
	@Rule
	public final TestSupport.LoggedIn doctor = new TestSupport.LoggedIn();

	@Before
	public void setUp() throws Exception {
		// The one-time guide counts as seen: its pointer animates without end, which the paused main looper
		// would run forever.
		ShowLimitUtil.recordShown(RuntimeEnvironment.getApplication(), ShowLimitType.PhraseManagement);
	}

	/** "title:text" of each phrase the server holds for the doctor. */
	private List<String> onServer() {
		// Called after each change, so later reads see the adds, edits and deletes made on the
		// server.
		JsonArray list = doctor.answer("MyCYYList").getAsJsonArray("List");
		List<String> out = new ArrayList<>();
		for (JsonElement e : list)
			out.add(e.getAsJsonObject().get("CYYBT").getAsString() + ":" + e.getAsJsonObject().get("CYYNR").getAsString());
		return out;
	}

	/** "title:text" of each row the list screen shows. */
	private static List<String> shown(DoctorVersionTextImagePhraseActivity screen) {
		List<String> out = new ArrayList<>();
		// Reads the adapter's items rather than child views, so rows count even when they are not
		// laid out.
		for (int i = 0; i < screen.adapter.getCount(); i++) {
			Phrase phrase = (Phrase) screen.adapter.getItem(i);
			out.add(phrase.getCYYBT() + ":" + phrase.getCYYNR());
		}
		return out;
	}

	/** Fills in and saves the editor the list screen has just opened. */
	private static DoctorVersionAddPhraseActivity save(String title, String text) {
		// Takes the intent from the application's queue, so the caller must have just triggered
		// the editor. Each call consumes one start.
		Intent open = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
		DoctorVersionAddPhraseActivity editor = Robolectric.buildActivity(DoctorVersionAddPhraseActivity.class, open).setup().get();
		((EditText) editor.findViewById(R.id.phrase_title_edit)).setText(title);
		((EditText) editor.findViewById(R.id.phrase_content_edit)).setText(text);
		// The editor is returned even when its save is refused, so the caller can correct a field
		// and click save again.
		editor.findViewById(R.id.save_button).performClick();
		return editor;
	}

	@Test
	public void phrasesAreListedAddedEditedAndDeletedOnTheServerAndInTheList() {
		DoctorVersionTextImagePhraseActivity screen = Robolectric.buildActivity(DoctorVersionTextImagePhraseActivity.class).setup().get();
		List<String> seeded = onServer();
		// Waits for both seeded phrases and no more, comparing against what the server held before
		// the wait.
		TestSupport.waitFor("the server's phrases", () -> shown(screen).containsAll(seeded) && shown(screen).size() == 2);

		screen.findViewById(R.id.btn).performClick();
		// An empty title must be refused with a toast. The same editor is then given a title and
		// saved again.
		DoctorVersionAddPhraseActivity refused = save("", "没有标题");
		assertEquals("请输入标题", ShadowToast.getTextOfLatestToast());
		((EditText) refused.findViewById(R.id.phrase_title_edit)).setText("检查");
		refused.findViewById(R.id.save_button).performClick();
		TestSupport.waitFor("the new phrase", () -> shown(screen).contains("检查:没有标题"));
		assertTrue(onServer().contains("检查:没有标题"));

		int row = shown(screen).indexOf("检查:没有标题");
		ListView list = screen.listView;
		// The header count is added because shown counts from the first data row, while
		// performItemClick takes a list position.
		list.performItemClick(list.getChildAt(row), row + list.getHeaderViewsCount(), row);
		DoctorVersionAddPhraseActivity editor = save("检查", "请空腹抽血。");
		TestSupport.waitFor("the edit", editor::isFinishing);
		assertTrue(onServer().contains("检查:请空腹抽血。"));
		assertTrue(shown(screen).contains("检查:请空腹抽血。"));
		// The edit must replace the row in place, so the count stays at three: the two seeded
		// phrases plus the one added.
		assertEquals(3, shown(screen).size());

		// The delete button is taken from a view the adapter builds for that row, because the row
		// may not be a laid-out child.
		TextView delete = (TextView) screen.adapter.getView(row, null, list).findViewById(R.id.chat_phrase_item_delete_tv);
		delete.performClick();
		TestSupport.waitFor("the delete", () -> !shown(screen).contains("检查:请空腹抽血。"));
		// After the delete, the server's list equals the seeded one again, order included.
		assertEquals(seeded, onServer());
		assertEquals(2, shown(screen).size());
	}

	@Test
	public void aPhrasePickedFromAFreeChatGoesIntoItsInput() {
		// The chat is opened with a minimal question object, holding only a number and an asker
		// name, and ZXLB "N".
		WTJBXX question = new WTJBXX();
		question.setZXBH("Z3002");
		question.setZXRXM("王芳");
		DoctorVersionFreeChatActivity chat = Robolectric.buildActivity(DoctorVersionFreeChatActivity.class,
				new Intent().putExtra("data", question).putExtra("ZXLB", "N")).setup().get();
		((GridView) chat.findViewById(R.id.panel_gridview)).performItemClick(null, 2, 2);
		Intent open = shadowOf(chat).getNextStartedActivity();
		DoctorVersionTextImagePhraseActivity screen = Robolectric.buildActivity(DoctorVersionTextImagePhraseActivity.class, open)
				.setup().get();
		TestSupport.waitFor("the phrases", () -> shown(screen).size() == 2);

		int row = shown(screen).indexOf("复诊:请按时服药，一周后复诊。");
		// No header offset is added here, unlike the edit step above. The pick must finish the
		// list and put the phrase's text, without its title, into the chat input.
		screen.listView.performItemClick(null, row, row);
		assertTrue(screen.isFinishing());
		assertEquals("请按时服药，一周后复诊。", ((EditText) chat.findViewById(R.id.edit_message)).getText().toString());
	}
}
