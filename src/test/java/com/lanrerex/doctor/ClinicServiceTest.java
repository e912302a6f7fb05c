/*
 * Checks the doctor's clinic and service-settings screens against the local server with the seeded
 * doctor logged in. The tests cover the clinic counts, the image-text switch, the phone service's
 * price and times, and the image-text price categories. Each change is made through the screens'
 * own views. It is then confirmed in the server's store, read through doctor.answer, and in the
 * screen's or the app's own state. The tests wait for each change, because answers arrive on
 * worker threads. Results between screens are passed back by hand with receiveResult, and row()
 * lays a list out so that its row views exist.
 */
package com.lanrerex.doctor;

import static com.lanrerex.TestSupport.text;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.view.MotionEvent;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.lanrerex.TestSupport;
import com.lanrerex.kkzxysb.common.ApiUrls;
import com.lanrerex.kkzxysb.model.YSJBXX;
import com.lanrerex.photopick.base.DoctorApp;

import java.util.concurrent.TimeUnit;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class ClinicServiceTest {
	@Rule
	public final TestSupport.LoggedIn doctor = new TestSupport.LoggedIn();

	/**
	 * Returns the ServiceTimeItem entry whose FZBH equals group in the server's current
	 * GetServiceSetting answer, or null if there is none; the delete step waits for that null.
	 */
	private JsonObject phoneTime(int group) {
		JsonArray times = doctor.answer("GetServiceSetting").getAsJsonObject("ServiceSettings").getAsJsonArray("ServiceTimeItem");
		for (JsonElement t : times) {
			if (t.getAsJsonObject().get("FZBH").getAsInt() == group)
				return t.getAsJsonObject();
		}
		return null;
	}

	/** The list's row as laid out on screen. */
	private static View row(ListView list, int position) {
		// Lays the list out at exactly 480 by 800, because rows exist as children only after
		// layout; the adapter position becomes a child index by subtracting the first visible
		// position.
		list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
		list.layout(0, 0, 480, 800);
		return list.getChildAt(position - list.getFirstVisiblePosition());
	}

	private DoctorVersionSetUpActivity openSettings() {
		DoctorVersionSetUpActivity setup = Robolectric.buildActivity(DoctorVersionSetUpActivity.class).setup().get();
		// The settings screen fetches serviceData when it opens, and getServiceSettings stays null
		// until the answer arrives.
		TestSupport.waitFor("the service settings", () -> setup.serviceData.getServiceSettings() != null);
		return setup;
	}

	private DoctorVersionTelephoneCounselingActivity openPhoneService() {
		DoctorVersionSetUpActivity setup = openSettings();
		// The phone-service row starts the phone counselling screen, which is then built from the
		// settings screen's started intent.
		setup.findViewById(R.id.dh_service).performClick();
		return Robolectric.buildActivity(DoctorVersionTelephoneCounselingActivity.class,
				shadowOf(setup).getNextStartedActivity()).setup().get();
	}

	@Test
	public void clinicShowsTheServersCounts() {
		// The cached counts are zeroed first, so the expected 3 and 2 on screen can only come from
		// the server's answer.
		YSJBXX cached = DoctorApp.getInstance().getDoctorInfo();
		cached.setZXCS(0);
		cached.setTWZXCS(0);
		DoctorVersionMyClinicActivity clinic = Robolectric.buildActivity(DoctorVersionMyClinicActivity.class).setup().get();
		// Waits on one count, then checks the rest once it is shown.
		TestSupport.waitFor("the counts", () -> text(clinic, R.id.pictures_consult_count).equals("3"));
		assertEquals("2", text(clinic, R.id.consult_count));
		assertEquals("98.5", text(clinic, R.id.travel_count));
		assertEquals("李明", text(clinic, R.id.doctor_info_name));
	}

	@Test
	public void imageTextSwitchReachesTheServerAndAFailedSwitchGoesBack() {
		DoctorVersionSetUpActivity setup = openSettings();
		// The switch starts checked; one click must turn SFTGTWZXFW to N both on the server and in
		// the app's cached doctor info.
		CheckBox twSwitch = (CheckBox) setup.findViewById(R.id.cb_setup_tw);
		assertTrue(twSwitch.isChecked());
		twSwitch.performClick();
		TestSupport.waitFor("the switch", () -> "N".equals(doctor.answer("GetZXXX").getAsJsonObject("YSJBXX").get("SFTGTWZXFW").getAsString())
				&& "N".equals(DoctorApp.getInstance().getDoctorInfo().getSFTGTWZXFW()));

		// Points the API at port 1 on loopback, so the next switch call is expected to fail.
		ApiUrls.apiUrl = "http://127.0.0.1:1/DoctorApi.aspx";
		twSwitch.performClick();
		// The box flips at once on the click; after the error toast it has gone back, and the
		// server still holds N.
		assertTrue(twSwitch.isChecked());
		TestSupport.waitFor("the failure", () -> ShadowToast.getLatestToast() != null);
		assertFalse(twSwitch.isChecked());
		assertEquals("N", doctor.answer("GetZXXX").getAsJsonObject("YSJBXX").get("SFTGTWZXFW").getAsString());
	}

	@Test
	public void phonePriceIsCheckedAndSavedOnTheServer() {
		DoctorVersionTelephoneCounselingActivity phone = openPhoneService();
		phone.findViewById(R.id.price_layout).performClick();
		Intent priceIntent = shadowOf(phone).getNextStartedActivityForResult().intent;
		DoctorVersionMakingServicePriceActivity price = Robolectric.buildActivity(DoctorVersionMakingServicePriceActivity.class,
				priceIntent).setup().get();
		EditText fee = (EditText) price.findViewById(R.id.et_base_price);
		EditText minutes = (EditText) price.findViewById(R.id.et_booking_deadline);
		EditText overtime = (EditText) price.findViewById(R.id.et_follow_fee);

		// An empty overtime field makes save show the format toast and keeps the screen open.
		overtime.setText("");
		price.findViewById(R.id.saveText).performClick();
		assertEquals("选择数据格式不正确", ShadowToast.getTextOfLatestToast());
		assertFalse(price.isFinishing());

		// The fields adjust input as it is typed: 30.456 is kept as 30.45, and a minutes value of
		// 0 becomes 1.
		fee.setText("30.456");
		minutes.setText("0");
		overtime.setText("3");
		assertEquals("30.45", fee.getText().toString());
		assertEquals("1", minutes.getText().toString());
		price.findViewById(R.id.saveText).performClick();
		// A save with valid values finishes with RESULT_OK; the phone screen sends the change once
		// it receives that result.
		assertEquals(Activity.RESULT_OK, shadowOf(price).getResultCode());

		shadowOf(phone).receiveResult(priceIntent, Activity.RESULT_OK, shadowOf(price).getResultIntent());
		// Waits until QBZXJE is exactly 30.45, then checks that QBZXBKSC is 1 and SFBZ is 3.
		TestSupport.waitFor("the price", () -> doctor.answer("GetZXXX").getAsJsonObject("YSJBXX").get("QBZXJE").getAsDouble() == 30.45);
		JsonObject profile = doctor.answer("GetZXXX").getAsJsonObject("YSJBXX");
		assertEquals(1, profile.get("QBZXBKSC").getAsInt());
		assertEquals(3.0, profile.get("SFBZ").getAsDouble(), 0);
	}

	@Test
	public void phoneServiceTimeIsAddedDisabledAndDeletedOnTheServer() {
		DoctorVersionTelephoneCounselingActivity phone = openPhoneService();
		phone.findViewById(R.id.timeStatus_layout).performClick();
		DoctorVersionDHZXServiceTimeListActivity list = Robolectric.buildActivity(DoctorVersionDHZXServiceTimeListActivity.class,
				shadowOf(phone).getNextStartedActivityForResult().intent).setup().get();
		ListView rows = (ListView) list.findViewById(R.id.service_time_listview);
		// The seeded settings hold one time row.
		assertEquals(1, list.adapter.getCount());

		// Add: the editor opened from the header joins the weekly arrangement of the first group.
		list.findViewById(R.id.btn).performClick();
		// The header's btn starts the editor for a result; with Monday ticked, the editor's btn
		// finishes with result code 3, which is passed on unchanged.
		Intent editIntent = shadowOf(list).getNextStartedActivityForResult().intent;
		DoctorVersionMakingServiceTimeActivity editor = Robolectric.buildActivity(DoctorVersionMakingServiceTimeActivity.class,
				editIntent).setup().get();
		editor.findViewById(R.id.cbox_Mon).performClick();
		editor.findViewById(R.id.btn).performClick();
		assertEquals(3, shadowOf(editor).getResultCode());
		shadowOf(list).receiveResult(editIntent, 3, shadowOf(editor).getResultIntent());
		// The new entry is group 2. DAYS is "1" for the Monday box, and the start time is 8:00,
		// which the test never set.
		TestSupport.waitFor("the added time", () -> phoneTime(2) != null && list.adapter.getCount() == 2);
		assertEquals("1", phoneTime(2).get("DAYS").getAsString());
		assertEquals("8:00", phoneTime(2).get("KSSJ").getAsString());

		// Disable it with its row's switch.
		row(rows, 1).findViewById(R.id.service_time_iscommand_cb).performClick();
		// Both the server's KYZT and the list's own item 1 must turn to N.
		TestSupport.waitFor("the disabled time", () -> "N".equals(phoneTime(2).get("KYZT").getAsString())
				&& "N".equals(list.serviceTimeItems.get(1).getKYZT()));

		// Delete it after the confirm dialog: a long press opens no editor as well.
		View item = row(rows, 1).findViewById(R.id.serviceTimeItemLayout);
		// Empties the queue of activities started for a result, so the later null check sees only
		// what the long press might start.
		while (shadowOf(list).getNextStartedActivityForResult() != null) {
		}
		// A down, one second of looper time and then an up make a long press; the assertNull shows
		// that no editor was started.
		TestSupport.touch(item, MotionEvent.ACTION_DOWN, 5, 5);
		ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
		TestSupport.touch(item, MotionEvent.ACTION_UP, 5, 5);
		ShadowLooper.idleMainLooper();
		assertNull(shadowOf(list).getNextStartedActivityForResult());
		AlertDialog confirm = ShadowAlertDialog.getLatestAlertDialog();
		// Confirms through positiveButton in the dialog's own window.
		confirm.getWindow().findViewById(R.id.positiveButton).performClick();
		TestSupport.waitFor("the deleted time", () -> phoneTime(2) == null && list.adapter.getCount() == 1);
		// After the delete, the list screen has set RESULT_OK.
		assertEquals(Activity.RESULT_OK, shadowOf(list).getResultCode());
	}

	@Test
	public void aTimeWhoseStartIsAfterItsEndIsRefused() {
		// The editor is opened directly, without the list screen, so only its own time check runs.
		Intent intent = new Intent(DoctorApp.getInstance(), DoctorVersionMakingServiceTimeActivity.class)
				.putExtra("requestType", "add").putExtra("APFS", "E").putExtra("FZBH", 0).putExtra("sum", 0);
		DoctorVersionMakingServiceTimeActivity editor = Robolectric.buildActivity(DoctorVersionMakingServiceTimeActivity.class, intent)
				.setup().get();
		((TextView) editor.findViewById(R.id.textView2)).setText("18:00");
		((TextView) editor.findViewById(R.id.tl_service_end_time)).setText("08:00");
		// A start of 18:00 after an end of 08:00 is refused with a toast, and the editor stays
		// open.
		editor.findViewById(R.id.btn).performClick();
		assertEquals("请选择正确的时间方式", ShadowToast.getTextOfLatestToast());
		assertFalse(editor.isFinishing());
	}

	@Test
	public void imageTextPriceRowSwitchedOffReachesTheServerAndTheServiceHints() {
		DoctorVersionSetUpActivity setup = openSettings();
		setup.findViewById(R.id.tw_service_layout).performClick();
		DoctorVersionImageCounselingActivity imageText = Robolectric.buildActivity(DoctorVersionImageCounselingActivity.class,
				shadowOf(setup).getNextStartedActivity()).setup().get();
		imageText.findViewById(R.id.doctor_set_up_service_price_layout).performClick();
		DoctorVersionMakingImageTextServicePriceActivity prices = Robolectric.buildActivity(
				DoctorVersionMakingImageTextServicePriceActivity.class, shadowOf(imageText).getNextStartedActivityForResult().intent)
				.setup().get();
		ListView rows = (ListView) prices.findViewById(R.id.price_list);
		// The two price rows come from the server, so the wait covers both the adapter being set
		// and its count.
		TestSupport.waitFor("the prices", () -> rows.getAdapter() != null && rows.getAdapter().getCount() == 2);
		CheckBox first = (CheckBox) row(rows, 0).findViewById(R.id.checkBox);
		assertTrue(first.isChecked());

		// F01 was the only category on: switching it off leaves none, which both service screens tell.
		first.performClick();
		// Waits until F01 is still in the server's fee list with no ZXZT of Y, and the settings
		// screen has filled its count view.
		TestSupport.waitFor("the price switch", () -> doctor.answer("GetTWZXFee").toString().contains("\"FLBH\":\"F01\"")
				&& !doctor.answer("GetTWZXFee").toString().contains("\"ZXZT\":\"Y\"") && text(setup, R.id.tw_count_view).length() > 0);
		// Both screens then show their no-service hint strings.
		assertEquals(setup.getString(R.string.service_tips), text(setup, R.id.tw_count_view));
		assertEquals(imageText.getString(R.string.text_image_service_hint2), text(imageText, R.id.hint_text));
	}

}
