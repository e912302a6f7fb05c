/*
 * Robolectric tests cover the report list, where tab 0 holds new reports and tab 1 the handled
 * ones, with tab fragments fetched from the pager's adapter by index. The first test takes a new
 * report, follows it to its web page and the served content, and refreshes the handled tab. It
 * then has another doctor take a report through the server store, so that taking it here is
 * refused. The second test cycles the activity through stop and back before taking a report and
 * posting an event, checking that both tabs still react.
 */
package com.lanrerex.doctor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.webkit.WebView;
import android.widget.ListAdapter;
import android.widget.ListView;

import com.google.gson.JsonObject;
import com.lanrerex.TestSupport;
import com.lanrerex.kkzxysb.api.PatientsDao;
import com.lanrerex.kkzxysb.model.ReportInfo;
import com.lidroid.xutils.db.sqlite.WhereBuilder;
import com.lanrerex.photopick.base.BaseListFragment;

import java.io.InputStream;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import de.greenrobot.event.EventBus;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

/** The report tabs (new, handled, finished) and reading a report in the web view. */
@RunWith(RobolectricTestRunner.class)
public class ReportsTest {
	@Rule
	public final TestSupport.LoggedIn doctor = new TestSupport.LoggedIn();

	private static BaseListFragment tab(ViewPager pager, int i) {
		return (BaseListFragment) ((android.support.v4.app.FragmentPagerAdapter) pager.getAdapter()).getItem(i);
	}

	private static List<Integer> ids(BaseListFragment tab) {
		List<Integer> ids = new ArrayList<Integer>();
		// A null adapter gives an empty list, so the waits can poll before a tab has loaded.
		ListAdapter rows = tab.listView.getRefreshableView().getAdapter();
		for (int i = 0; rows != null && i < rows.getCount(); i++) {
			// Items must be ReportInfo, and their JDID values identify the reports.
			ids.add(((ReportInfo) rows.getItem(i)).getJDID());
		}
		return ids;
	}

	@Test
	public void takingANewReportOpensItsPageAndMovesItToTheHandledTab() throws Exception {
		DoctorVersionReportListActivity reports = Robolectric.buildActivity(DoctorVersionReportListActivity.class).setup().get();
		ViewPager pager = (ViewPager) reports.findViewById(R.id.viewPager);
		BaseListFragment fresh = tab(pager, 0), handled = tab(pager, 1);
		TestSupport.waitFor("the new reports", () -> ids(fresh).equals(Arrays.asList(6001, 6002)));
		TestSupport.waitFor("the handled reports", () -> ids(handled).equals(Arrays.asList(6003)));

		ListView list = fresh.listView.getRefreshableView();
		list.performItemClick(null, 0, 0);
		// Peeking does not consume, so the test can wait for the page to start and then take its
		// intent.
		TestSupport.waitFor("the report page", () -> shadowOf(reports).peekNextStartedActivity() != null);
		Intent page = shadowOf(reports).getNextStartedActivity();
		// Taken: it leaves the new tab at once.
		assertEquals(Arrays.asList(6002), ids(fresh));
		String url = page.getStringExtra("WebURL");
		// The URL must start with the server's report address and name the YSViewReport method.
		assertTrue(url, url.startsWith(doctor.server.reportUrl()) && url.contains("method=YSViewReport"));
		ReportWebViewActivity web = Robolectric.buildActivity(ReportWebViewActivity.class, page).setup().get();
		assertEquals(url, shadowOf((WebView) web.findViewById(R.id.webview)).getLastLoadedUrl());
		// Opens the URL over the network against the test server, to check the page serves the
		// report's question text.
		try (InputStream in = new URL(url).openStream()) {
			assertTrue(new String(in.readAllBytes(), StandardCharsets.UTF_8).contains("白细胞偏高，需要复查吗？"));
		}

		// The handled tab is refreshed by calling its pull-down handler directly. The taken report
		// must then sit before the existing one, as 6001, 6003.
		handled.onPullDownToRefresh(handled.listView);
		TestSupport.waitFor("the taken report among the handled", () -> ids(handled).equals(Arrays.asList(6001, 6003)));

		// A report another doctor has taken meanwhile can't be taken: its row is removed.
		JsonObject p = new JsonObject();
		p.addProperty("YSBH", "D1002");
		p.addProperty("JDID", 6002);
		doctor.server.store().call("CheckBGIsQD", p, Collections.emptyMap());
		int row = ids(fresh).indexOf(6002);
		list.performItemClick(null, row, row);
		TestSupport.waitFor("the refused report removed", () -> !ids(fresh).contains(6002));
		// Null means the refused click started no page.
		assertNull(shadowOf(reports).getNextStartedActivity());
	}

	@Test
	public void leavingTheReportListAgainAfterComingBackKeepsItsPushReceiverPaired() {
		ActivityController<DoctorVersionReportListActivity> reports = Robolectric.buildActivity(DoctorVersionReportListActivity.class).setup();
		// The full stop-and-return cycle runs before any check, so everything below sees the list
		// as it is after coming back.
		reports.pause().stop().restart().start().resume();
		// Back on the list, a taken report still leaves the new tab at once.
		BaseListFragment fresh = tab((ViewPager) reports.get().findViewById(R.id.viewPager), 0);
		TestSupport.waitFor("the new reports", () -> ids(fresh).equals(Arrays.asList(6001, 6002)));
		fresh.listView.getRefreshableView().performItemClick(null, 0, 0);
		TestSupport.waitFor("the report page", () -> shadowOf(reports.get()).peekNextStartedActivity() != null);
		assertEquals(Arrays.asList(6002), ids(fresh));

		// A report event makes the handled tab show this doctor's local reports in progress.
		BaseListFragment handled = tab((ViewPager) reports.get().findViewById(R.id.viewPager), 1);
		ReportInfo mine = new ReportInfo();
		mine.setJDID(7001);
		mine.setYSBH(TestSupport.DOCTOR_ID);
		mine.setJDZTCODE("N");
		mine.setSQSJ("2024-05-11 08:00:00");
		// The report is saved locally with this doctor's id, state N and a request time before the
		// event is posted, so the handled tab has a local record to pick up.
		PatientsDao.getInstance().saveOrUpdateWhere(mine, WhereBuilder.b("JDID", "=", 7001));
		EventBus.getDefault().post(mine);
		// No wait: posting the event must update the handled tab at once.
		assertTrue(ids(handled).contains(7001));
		// Leaves the list a second time, which is the exit the test name is about.
		reports.pause().stop();
	}
}
