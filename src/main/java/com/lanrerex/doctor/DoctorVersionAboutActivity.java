/*
 * About screen. It shows the installed version name and connects the contact, feedback and chat
 * views to click listeners. openQqChat builds an intent from a fixed scheme URL with qqNum
 * appended to its end and starts it. When nothing can handle the URL, startActivity throws, a
 * toast says the chat client is not installed, and the method returns false.
 */
package com.lanrerex.doctor;

import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.lanrerex.photopick.base.BaseActivity;
import com.lanrerex.kkzxysb.util.ToastUtil;

/**
 * @ClassName: DoctorVersionAboutActivity
 * @Description: 关于
 */
public class DoctorVersionAboutActivity extends BaseActivity {
	TextView contactView;
	TextView feedbackView;
	TextView versionView,qqContactView;
	
	private void initViews() {
		setTitleText("关于");
		setButtonVisibility(View.GONE);
		
		contactView = (TextView) findViewById(R.id.contact_view);
		feedbackView = (TextView) findViewById(R.id.feedback_view);
		versionView = (TextView) findViewById(R.id.version_view);
		qqContactView = (TextView) findViewById(R.id.qq_contact_view);
		qqContactView.setOnClickListener(new VersionCheckClickListener(this));
		
		try {
			// Shows the version name with a "V " prefix; the lookup is for this app's own package,
			// and the catch is there only to handle the checked exception.
			versionView.setText("V " + getPackageManager().getPackageInfo(getPackageName(), PackageManager.GET_CONFIGURATIONS).versionName);
		} catch (PackageManager.NameNotFoundException e) {
			e.printStackTrace();
		}
	}

	private void bindListeners() {
		contactView.setOnClickListener(new AboutButtonClickListener(this));
		feedbackView.setOnClickListener(new AboutLinkClickListener(this));
	}
	
	public boolean openQqChat(String qqNum) {
		
	    boolean a = false;
	    Intent intent = new Intent();
	    intent.setData(Uri
	        .parse("mqqopensdkapi://bizAgent/qm/qr?url=http%3A%2F%2Fqm.qq.com%2Fcgi-bin%2Fqm%2Fqr%3Ffrom%3Dapp%26p%3Dandroid%26k%3D"
	        		+ qqNum));

	    // ActivityNotFoundException, thrown when no installed app handles the scheme, lands in the
	    // catch below together with any other exception.
	    try {
	      startActivity(intent);
	      a = true;
	    } catch (Exception e) {
	    	ToastUtil.showText(activity, "未安装手机QQ客户端");
	      a = false;
	    }
	    return a;
	  }
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.doctor_version_about_activity);
		// initViews must run first, because bindListeners uses contactView and feedbackView,
		// which it looks up.
		initViews();
		bindListeners();
	}
}
