/*
 * Robolectric tests cover the doctor's patient list, its search and the patient detail screen, run
 * against the LoggedIn rule's server. searchAndOpen is the shared path. It waits for the three
 * seeded patients in pinyin order, opens the search box, types initials and clicks the single
 * match. It returns the intent that click starts, and each test continues from that intent or from
 * the search state left behind.
 */
package com.lanrerex.doctor;

import static com.lanrerex.TestSupport.text;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ListAdapter;
import android.widget.ListView;

import com.lanrerex.TestSupport;
import com.lanrerex.kkzxysb.model.JB_Message;
import com.lanrerex.photopick.base.BaseListFragment;
import com.lanrerex.photopick.widgets.PagerSlidingTabStrip;

import java.time.LocalDate;
import java.time.Period;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class PatientsTest {
	@Rule
	public final TestSupport.LoggedIn doctor = new TestSupport.LoggedIn();

	/**
	 * Items must be JB_Message. A null adapter gives an empty list, so the waits can poll before a
	 * list is filled.
	 */
	private static List<String> names(ListAdapter adapter) {
		List<String> names = new ArrayList<String>();
		for (int i = 0; adapter != null && i < adapter.getCount(); i++) {
			names.add(((JB_Message) adapter.getItem(i)).getXM());
		}
		return names;
	}

	/** Opens the patients tab, searches "wf" and opens the one patient found. */
	private Intent searchAndOpen(DoctorVersionPatientsActivity patients) {
		ListView list = (ListView) patients.findViewById(R.id.patientList);
		// Polls until all three seeded patients are in. The order asserted next is alphabetical by
		// the pinyin of the names.
		TestSupport.waitFor("the patients", () -> list.getAdapter().getCount() == 3);
		assertEquals(Arrays.asList("刘洋", "王芳", "张伟"), names(list.getAdapter()));

		patients.findViewById(R.id.search).performClick();
		EditText search = (EditText) patients.findViewById(R.id.searchEditText);
		ListView results = (ListView) patients.findViewById(R.id.searchResult);
		// The initials "wf" must narrow the results to exactly one patient.
		search.setText("wf");
		TestSupport.waitFor("the search", () -> names(results.getAdapter()).equals(Arrays.asList("王芳")));

		// A null view is passed, so the click acts on position 0 alone. The started intent is read
		// from this activity's own queue.
		results.performItemClick(null, 0, 0);
		return shadowOf(patients).getNextStartedActivity();
	}

	@Test
	public void listIsInPinyinOrderAndSearchByInitialsOrUnknownNameFilters() {
		DoctorVersionPatientsActivity patients = Robolectric.buildActivity(DoctorVersionPatientsActivity.class).setup().get();
		Intent detail = searchAndOpen(patients);
		// The detail intent carries the whole patient as a serializable extra, and its HYBH
		// identifies which patient was opened.
		assertEquals("P2002", ((JB_Message) detail.getSerializableExtra("INTENT_JB_MESSAGE_KEY")).getHYBH());

		ListView results = (ListView) patients.findViewById(R.id.searchResult);
		((EditText) patients.findViewById(R.id.searchEditText)).setText("xyz");
		TestSupport.waitFor("no match", () -> results.getAdapter().getCount() == 0);
		assertEquals(View.VISIBLE, patients.findViewById(R.id.pull_to_refresh_empty).getVisibility());
		assertEquals("没有相关匹配患者", text(patients, R.id.txt));
	}

	@Test
	public void detailsShowThePatientAndEachTabListsItsHistory() {
		DoctorVersionPatientsActivity patients = Robolectric.buildActivity(DoctorVersionPatientsActivity.class).setup().get();
		DoctorVersionPatientsDetailsActivity details = Robolectric
				.buildActivity(DoctorVersionPatientsDetailsActivity.class, searchAndOpen(patients)).setup().get();
		assertEquals("王芳", text(details, R.id.name));
		assertEquals("女", text(details, R.id.gender));
		// The expected age is worked out from the seeded birth date in whole years up to today, so
		// the assertion holds on any run date.
		assertEquals(Period.between(LocalDate.of(1990, 11, 20), LocalDate.now()).getYears() + "岁", text(details, R.id.age));
		assertEquals("北京市", text(details, R.id.location));

		// Seeded history of P2002 with this doctor: one row in each tab.
		ViewPager pager = (ViewPager) details.findViewById(R.id.consultViewPager);
		ViewGroup tabs = (ViewGroup) ((PagerSlidingTabStrip) details.findViewById(R.id.tabStrip)).getChildAt(0);
		// Four tabs are expected. Clicking each strip tab must move the pager to that index before
		// its list is read.
		assertEquals(4, tabs.getChildCount());
		for (int i = 0; i < 4; i++) {
			tabs.getChildAt(i).performClick();
			assertEquals(i, pager.getCurrentItem());
			BaseListFragment tab = (BaseListFragment) ((android.support.v4.app.FragmentPagerAdapter) pager.getAdapter()).getItem(i);
			TestSupport.waitFor("tab " + i, () -> tab.listView != null && tab.listView.getRefreshableView().getAdapter() != null
					&& tab.listView.getRefreshableView().getAdapter().getCount() > 0);
			ListAdapter rows = tab.listView.getRefreshableView().getAdapter();
			// Header and footer rows are subtracted, so a single history row passes whatever
			// extras the list adds.
			assertEquals("rows of tab " + i, 1, rows.getCount() - tab.listView.getRefreshableView().getHeaderViewsCount()
					- tab.listView.getRefreshableView().getFooterViewsCount());
		}
	}
}
