/*
 * Robolectric tests check the logged-in doctor's profile screen and its introduction editor
 * against the LoggedIn rule's server. The two activities are built separately, so the second test
 * passes the editor's result code and intent back to the profile by hand. It then clears the app's
 * in-memory doctor and login to check that a new screen, restored from the saved login, shows the
 * edited text.
 */
package com.lanrerex.doctor;

import static com.lanrerex.TestSupport.text;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.EditText;

import com.lanrerex.TestSupport;
import com.lanrerex.photopick.base.DoctorApp;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The profile of the logged-in doctor, and its introduction edited. */
@RunWith(RobolectricTestRunner.class)
public class ProfileTest {
	@Rule
	public final TestSupport.LoggedIn doctor = new TestSupport.LoggedIn();

	@Test
	public void theProfileShowsTheDoctorFromTheLogin() {
		Activity profile = Robolectric.buildActivity(DoctorVersionPersonalDetailsActivity.class).setup().get();
		// The account name must equal the phone the test support logs in with, and the other
		// fields the seeded doctor's details.
		assertEquals(TestSupport.PHONE, text(profile, R.id.accountName));
		assertEquals("李明", text(profile, R.id.name));
		assertEquals("仁和医院", text(profile, R.id.hospital));
		assertEquals("内科", text(profile, R.id.department));
		assertEquals("使用文字图片咨询和电话咨询", text(profile, R.id.service_setting));
		assertEquals("高血压、糖尿病等慢性病", text(profile, R.id.good_at));
		assertEquals("从事内科临床工作二十余年。", text(profile, R.id.introduction));
	}

	@Test
	public void anEditedIntroductionReachesTheServerAndTheProfileAndSurvivesARestart() {
		DoctorVersionPersonalDetailsActivity profile = Robolectric.buildActivity(DoctorVersionPersonalDetailsActivity.class).setup().get();
		profile.findViewById(R.id.introduction).performClick();
		// The introduction opens its editor for a result, so the intent is read from this
		// activity's for-result queue.
		Intent open = shadowOf(profile).getNextStartedActivityForResult().intent;
		DoctorVersionIntroductionEditActivity edit = Robolectric.buildActivity(DoctorVersionIntroductionEditActivity.class, open)
				.setup().get();
		// The editor must start filled with the current introduction.
		assertEquals("从事内科临床工作二十余年。", ((EditText) edit.findViewById(R.id.introduction_edit)).getText().toString());
		((EditText) edit.findViewById(R.id.introduction_edit)).setText("擅长心血管病的长期管理。");
		edit.findViewById(R.id.btn).performClick();
		TestSupport.waitFor("the save", edit::isFinishing);

		// YSJBXX.JJ of the GetZXXX answer holds the introduction, so this checks the save reached
		// the server and not only the screen.
		assertEquals("擅长心血管病的长期管理。", doctor.answer("GetZXXX")
				.getAsJsonObject("YSJBXX").get("JJ").getAsString());
		// Feeding back the editor's result must be enough for the profile to show the new text
		// without a reload.
		shadowOf(profile).receiveResult(open, shadowOf(edit).getResultCode(), shadowOf(edit).getResultIntent());
		assertEquals("擅长心血管病的长期管理。", text(profile, R.id.introduction));

		// A restart: the app holds no doctor in memory; a screen restores the saved login.
		DoctorApp.getInstance().setDoctorInfo(null);
		DoctorApp.getInstance().setLoginParams(null);
		Activity again = Robolectric.buildActivity(DoctorVersionPersonalDetailsActivity.class).setup().get();
		assertEquals("擅长心血管病的长期管理。", text(again, R.id.introduction));
	}
}
