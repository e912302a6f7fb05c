/*
 * Shows a full-screen TextView with the title and alert text of the JPush notification that opened
 * this activity, read from the launching Intent's extras.
 */
package com.lanrerex.doctor;

import android.app.Activity;
import android.os.Bundle;
import android.view.ViewGroup;
import android.widget.TextView;

import cn.jpush.android.api.JPushInterface;

public class TestActivity extends Activity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		TextView textView = new TextView(this);
		textView.setText("用户自定义打开的Activity");
		// The default text is replaced whenever an Intent is present; a missing extra appears as
		// null in the joined string.
		if (getIntent() != null) {
			Bundle bundle = getIntent().getExtras();
			textView.setText("Title : " + bundle.getString(JPushInterface.EXTRA_NOTIFICATION_TITLE) + "  Content : " +
			bundle.getString(JPushInterface.EXTRA_ALERT));
		}

		ViewGroup.LayoutParams params = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
		addContentView(textView, params);
	}
}
