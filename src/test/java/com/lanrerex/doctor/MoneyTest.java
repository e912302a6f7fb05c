/*
 * Robolectric tests drive the doctor's bill, income-detail, withdrawal and bank-card screens
 * against the LoggedIn rule's server, then check both the views and what the server answers
 * afterwards. The helpers tabRows, row and rowText share one path. A tab is clicked on its strip,
 * and its fragment's list is polled until it holds exactly the wanted number of rows. Single rows
 * are then built straight from the adapter. Server state is read back through the rule's answer
 * calls, so the money assertions see the server's figures and not only the screen's.
 */
package com.lanrerex.doctor;

import static com.lanrerex.TestSupport.text;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.lanrerex.TestSupport;
import com.lanrerex.photopick.base.BaseListFragment;
import com.lanrerex.photopick.widgets.PagerSlidingTabStrip;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/** Bills (account, income, spending), income detail, withdrawal and the bank card. */
@RunWith(RobolectricTestRunner.class)
public class MoneyTest {
	@Rule
	public final TestSupport.LoggedIn doctor = new TestSupport.LoggedIn();

	/** What BeginTXSQ gives the doctor now: the card and the withdrawable balance. */
	private JsonObject withdrawalInfo() {
		// Called again after each change, so a read after a withdrawal or a card binding is
		// compared with the server's current figures.
		return doctor.answer("BeginTXSQ");
	}

	private static Intent nextStarted() {
		// Reads the application's queue of started activities rather than one activity's, so it
		// catches starts from any screen. Robolectric removes the intent it returns, so each call
		// takes one start.
		return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
	}

	/** Opens tab i of a pager screen by its tab strip and waits for its list to hold n rows; returns the list. */
	private static ListView tabRows(Activity screen, int stripId, int pagerId, int i, int n) {
		// The strip's first child is the container holding one view per tab, so its child i is the
		// clickable tab i.
		ViewGroup tabs = (ViewGroup) ((PagerSlidingTabStrip) screen.findViewById(stripId)).getChildAt(0);
		tabs.getChildAt(i).performClick();
		ViewPager pager = (ViewPager) screen.findViewById(pagerId);
		BaseListFragment tab = (BaseListFragment) ((FragmentPagerAdapter) pager.getAdapter()).getItem(i);
		// Waits until the list and its adapter exist and the list holds exactly n rows: row n must
		// be absent and, unless n is 0, row n-1 present. For n = 2, rows 0 and 1 exist and row 2
		// does not; for n = 0, only row 0 must be absent.
		TestSupport.waitFor("rows of tab " + i, () -> tab.listView != null && tab.listView.getRefreshableView().getAdapter() != null
				&& row(tab.listView.getRefreshableView(), n) == null && (n == 0 || row(tab.listView.getRefreshableView(), n - 1) != null));
		return tab.listView.getRefreshableView();
	}

	/** Row i of a list (past its header rows) as the list's adapter makes it; null past the rows. */
	private static View row(ListView list, int i) {
		// Header rows come first in the adapter, so with one header row, row 0 is adapter position
		// 1.
		int at = list.getHeaderViewsCount() + i;
		// Footer rows are excluded from the bound. With 1 header, 3 data rows and 1 footer the
		// count is 5, so i = 3 gives position 4, which is not below 5 - 1 = 4, and the method
		// returns null.
		return at < list.getAdapter().getCount() - list.getFooterViewsCount()
				? list.getAdapter().getView(at, null, list) : null;
	}

	private static String rowText(View row, int id) {
		// A view with that id that is not a TextView throws ClassCastException, which fails the
		// test at this call.
		return ((TextView) row.findViewById(id)).getText().toString();
	}

	@Test
	public void theAccountTabShowsTheBalanceAndTheWithdrawalScreenGetsIt() {
		DoctorVersionBillManagementActivity bills = Robolectric.buildActivity(DoctorVersionBillManagementActivity.class).setup().get();
		// The balance arrives after a server call, so the view may not exist yet or may still show
		// another value; the poll covers both cases.
		TestSupport.waitFor("the balance", () -> bills.findViewById(R.id.txtBalance) != null && "560.00".equals(text(bills, R.id.txtBalance)));
		assertEquals("74.00", text(bills, R.id.txtIncome));
		assertEquals("200.00", text(bills, R.id.txtSpending));

		// The button's intent must carry the balance as a double extra under "data". The
		// withdrawal screen built from that intent shows 560.0 as "560.00", with two decimals.
		bills.findViewById(R.id.btn).performClick();
		Intent withdraw = nextStarted();
		assertEquals(DoctorVersionWithdrawalActivity.class.getName(), withdraw.getComponent().getClassName());
		assertEquals(560.0, withdraw.getDoubleExtra("data", 0), 0);
		DoctorVersionWithdrawalActivity screen = Robolectric.buildActivity(DoctorVersionWithdrawalActivity.class, withdraw).setup().get();
		assertEquals("560.00", text(screen, R.id.amountText));
	}

	@Test
	public void incomeAndSpendingListTheServersRowsAndAMonthOpensItsDetail() {
		DoctorVersionBillManagementActivity bills = Robolectric.buildActivity(DoctorVersionBillManagementActivity.class).setup().get();
		// Tab 2 is opened first and must hold one row, whose spending label is checked. Tab 1 must
		// then hold two monthly rows.
		assertEquals("提现", rowText(row(tabRows(bills, R.id.tabs, R.id.viewPager, 2, 1), 0), R.id.txtSpendingNameLabel));
		ListView months = tabRows(bills, R.id.tabs, R.id.viewPager, 1, 2);

		// May 2024: 20.00 image-text, 24.00 phone; its phone area opens the detail on the phone tab.
		View may = row(months, 0);
		assertEquals("20.00", rowText(may, R.id.txtTabZeroValue));
		assertEquals("24.00", rowText(may, R.id.txtTabOneValue));
		// Clicking the second area of the month row must start the detail screen with TAB_NUMBER
		// 1.
		may.findViewById(R.id.rl_income_tab_1).performClick();
		Intent detail = nextStarted();
		assertEquals(1, detail.getIntExtra("TAB_NUMBER", -1));
		DoctorVersionBillIncomeDetailActivity screen = Robolectric.buildActivity(DoctorVersionBillIncomeDetailActivity.class, detail)
				.setup().get();
		// Each detail tab is opened by its own strip click. Tab 1 and tab 0 must each hold one
		// row.
		assertEquals("张伟", rowText(row(tabRows(screen, R.id.tab_strip, R.id.tab_body, 1, 1), 0), R.id.textView2));
		assertEquals("图文咨询", rowText(row(tabRows(screen, R.id.tab_strip, R.id.tab_body, 0, 1), 0), R.id.textView4));
		// Tab 2 is expected to be empty. With n = 0, tabRows waits only until its adapter exists
		// and row 0 is absent.
		tabRows(screen, R.id.tab_strip, R.id.tab_body, 2, 0);
	}

	@Test
	public void aWithdrawalOf150LowersTheBalanceAndOneUnder100IsRefused() {
		DoctorVersionWithdrawalActivity screen = Robolectric.buildActivity(DoctorVersionWithdrawalActivity.class).setup().get();
		// The card text comes from the server, so the test waits for it before reading the
		// balance.
		TestSupport.waitFor("the card", () -> "中国工商银行(4567)".equals(text(screen, R.id.bankCardText)));
		assertEquals("560.00", text(screen, R.id.amountText));

		TestSupport.type(screen, R.id.amountInput, "99");
		// The rate field updates as the amount is typed; the expected 19.80 is a fifth of the
		// typed 99.
		assertEquals("19.80", text(screen, R.id.rate));
		// 99 is below the 100 minimum, so submitting must only show the toast and leave the screen
		// open.
		screen.findViewById(R.id.submit).performClick();
		assertEquals("提现申请金额不能低于100元", ShadowToast.getTextOfLatestToast());

		TestSupport.type(screen, R.id.amountInput, "150");
		screen.findViewById(R.id.submit).performClick();
		// The screen finishing marks an accepted withdrawal. The server's withdrawable balance
		// then reads 560 - 150 = 410.
		TestSupport.waitFor("the withdrawal", screen::isFinishing);
		assertEquals(410.0, withdrawalInfo().get("KTXYE").getAsDouble(), 0);
	}

	@Test
	public void bindingACardNeedsTheCodeSentByTheServer() {
		DoctorVersionAddBankCardActivity screen = Robolectric.buildActivity(DoctorVersionAddBankCardActivity.class).setup().get();
		// Three fields are filled first, so clearing one can be shown to leave the others
		// untouched.
		TestSupport.type(screen, R.id.id_number_edit, "110101197806120011");
		TestSupport.type(screen, R.id.bank_card_number, "6217000010001234");
		TestSupport.type(screen, R.id.bank_name, "中国建设银行");
		// Each field's clear button empties that field.
		screen.findViewById(R.id.clear_id_number_button).performClick();
		assertEquals("", text(screen, R.id.id_number_edit));
		// The card field shows the number grouped in fours with spaces, while the server stores it
		// without spaces (see the last assertion).
		assertEquals("6217 0000 1000 1234", text(screen, R.id.bank_card_number));
		TestSupport.type(screen, R.id.id_number_edit, "110101197806120011");
		// The code must be requested before submitting. codeStatus reaching 0 is the point the
		// test waits for.
		screen.findViewById(R.id.send_code_button).performClick();
		TestSupport.waitFor("the code", () -> screen.codeStatus == 0);

		TestSupport.type(screen, R.id.bank_sms_code_edit, "wrong");
		screen.findViewById(R.id.submit_button).performClick();
		TestSupport.waitFor("the refusal", () -> "验证码错误".equals(ShadowToast.getTextOfLatestToast()));
		// After the wrong code, the server still reports the earlier bank, so a refused binding
		// must change nothing.
		assertEquals("中国工商银行", withdrawalInfo().get("KHYHMC").getAsString());

		// The right code is read from the server's store for the test phone, so the test never has
		// to guess it.
		TestSupport.type(screen, R.id.bank_sms_code_edit, doctor.server.store().verifyCode(TestSupport.PHONE));
		screen.findViewById(R.id.submit_button).performClick();
		TestSupport.waitFor("the binding", screen::isFinishing);
		assertEquals("中国建设银行", withdrawalInfo().get("KHYHMC").getAsString());
		assertEquals("6217000010001234", withdrawalInfo().get("KHYHKH").getAsString());
	}
}
