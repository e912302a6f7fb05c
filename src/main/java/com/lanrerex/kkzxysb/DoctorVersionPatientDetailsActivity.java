/*
 * Shows a patient's profile from the JB_Message passed under "INTENT_JB_MESSAGE_KEY". The xUtils
 * @ContentView and @ViewInject annotations take effect in ViewUtils.inject, which must run before
 * loadPatient fills the views. loadPatient sets the name, gender and optional avatar, then
 * bindPatient fills the age and region with fallbacks. Both click handlers call openChat, which
 * either finishes back to an existing chat or opens a new one built from patient.toIMSession().
 */
package com.lanrerex.kkzxysb;

import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.lidroid.xutils.BitmapUtils;
import com.lidroid.xutils.ViewUtils;
import com.lidroid.xutils.bitmap.BitmapDisplayConfig;
import com.lidroid.xutils.view.annotation.ContentView;
import com.lidroid.xutils.view.annotation.ViewInject;
import com.lidroid.xutils.view.annotation.event.OnClick;
import com.lanrerex.kkzxysb.base.BaseActivity;
import com.lanrerex.kkzxysb.utils.DateUtils;
import com.lanrerex.kkzxysb.model.JB_Message;
import com.lanrerex.kkzxysb.widgets.RoundImageView;

/**
 * The layout is applied by this annotation during ViewUtils.inject; onCreate never calls
 * setContentView.
 */
@ContentView(R.layout.activity_patient_details)
public class DoctorVersionPatientDetailsActivity extends BaseActivity {

	// 头像
	@ViewInject(R.id.iv_activity_doctor_patient_details)
	private RoundImageView avatarImage;
	// 姓名
	@ViewInject(R.id.tv_activity_doctor_patient_details_username)
	private TextView nameText;
	// 性别
	@ViewInject(R.id.tv_activity_doctor_patient_details_usersex)
	private TextView genderText;
	// 年龄
	@ViewInject(R.id.tv_activity_doctor_patient_details_userage)
	private TextView ageText;
	// 居住地
	@ViewInject(R.id.tv_activity_doctor_patient_details_userregion)
	private TextView regionText;

	/**
	 * Assigned in loadPatient; openChat later converts it into the chat session.
	 */
	private JB_Message patient;

	// 绑定数据
	private void bindPatient(JB_Message patient) {
		// A non-empty CSRQ is turned into an age by DateUtils.getAge, otherwise "--" is used; the
		// unit suffix is appended in both cases.
		String ageString = "";
		if (patient.getCSRQ() != null && !patient.getCSRQ().equals("")) {

			ageString += DateUtils.getAge(patient.getCSRQ());

		} else {
			ageString += "--";
		}

		ageString += "\u5c81";
		ageText.setText(ageString);
		// A null or empty SSDQ shows "-- --" instead.
		if (patient.getSSDQ() != null && !patient.getSSDQ().equals("")) {
			regionText.setText(patient.getSSDQ());
		} else {
			regionText.setText("-- --");
		}
	}

	/**
	 * The title-bar button and the send-message button behave the same way.
	 */
	@OnClick(R.id.titlebar_lib_distory)
	public void distoryClick(View view) {
		openChat();
	}

	@OnClick(R.id.btn_activity_doctor_patient_details_sendmessage)
	public void sendMessageClick(View view) {
		openChat();
	}

	private void openChat() {
		// Set when the chat opened this screen, so finishing returns to that chat instead of
		// opening a second one.
		if (getIntent().getBooleanExtra("INTENT_IS_CHAT_TO_KEY", false)) {
			DoctorVersionPatientDetailsActivity.this.finish();
		} else {

			Intent intent = new Intent(this, DoctorVersionChatActivity.class);
			// The session goes under "data", the key DoctorVersionChatActivity reads in onCreate.
			intent.putExtra("data", patient.toIMSession());
			intent.putExtra("INTENT_IS_CHAT_TO_KEY", true);

			startActivity(intent);
		}
	}

	public void loadPatient() {
		patient = (JB_Message) getIntent().getSerializableExtra("INTENT_JB_MESSAGE_KEY");

		nameText.setText(patient.getXM());
		genderText.setText(patient.getXB());

		String headUrl = patient.getZPURL();

		// The avatar is requested only for a non-empty URL; otherwise the view keeps its layout
		// image.
		if (headUrl != null && !headUrl.equals("")) {
			BitmapDisplayConfig options = new BitmapDisplayConfig();
			options.b(getResources().getDrawable(R.drawable.default_avatar_bg));
			options.a(getResources().getDrawable(R.drawable.default_avatar_bg));
			BitmapUtils utils = new BitmapUtils(this);
			utils.display(avatarImage, headUrl, options);
		}

		Drawable drawable = null;

		// Compares against two fixed values; anything else, including null, replaces the gender
		// text with a fixed label and uses the unknown icon.
		if ("\u7537".equals(patient.getXB())) {
			drawable = getResources().getDrawable(R.drawable.patient_man);
		} else if ("\u5973".equals(patient.getXB())) {
			drawable = getResources().getDrawable(R.drawable.patient_woman);
		} else {
			genderText.setText("\u672a\u77e5");
			drawable = getResources().getDrawable(R.drawable.patient_unknown);
		}

		// setCompoundDrawables draws using the bounds already set on the drawable, so they are set
		// to its minimum size first.
		drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
		genderText.setCompoundDrawables(drawable, null, null, null);
		bindPatient(patient);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Injection must happen before loadPatient, or the annotated view fields are still null.
		ViewUtils.inject(this);
		setHeadTitle("");
		setHeadLeftVisibility(View.GONE);
		loadPatient();
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
	}

}
