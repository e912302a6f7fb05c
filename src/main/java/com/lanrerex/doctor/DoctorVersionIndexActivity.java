/*
 * Hosts the three main screens in a TabActivity. Each tab's content is its own activity
 * (information, clinic, patients), and a RadioGroup of buttons switches between them through
 * TabCheckedChangeListener. onCreate injects the views and builds tabButtons in the same order as
 * tabIcons and the tabs. It sets the titles before setupTabs uses them, then scales an icon onto
 * each button.
 */
package com.lanrerex.doctor;

import android.app.TabActivity;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TabHost;
import android.widget.TabHost.TabSpec;

import com.lidroid.xutils.ViewUtils;
import com.lidroid.xutils.view.annotation.ContentView;
import com.lidroid.xutils.view.annotation.ViewInject;
import com.lanrerex.kkzxysb.util.ScreenUtils;

@ContentView(R.layout.activity_doctor_version_index_layout)
public class DoctorVersionIndexActivity extends TabActivity {
    private int[] tabIcons = new int[]{
            R.drawable.tab_messages,
            R.drawable.tab_clinic,
            R.drawable.tab_patients
    };
    private RadioButton[] tabButtons;
    private int currentTab;
    private boolean tabsReady = false;

    /**
     * 3个Tab的标题
     */
    String messageTabTitle; // 消息Tab的标题
    String clinicTabTitle; // 诊所Tab的标题
    String patientTabTitle; // 患者Tab的标题

    /**
     * 初始化Tab标题
     */
    private void initTabTitles() {
        messageTabTitle = "消息";
        clinicTabTitle = "诊所";
        patientTabTitle = "患者";
    }

    /**
     * 为Tab指定图标
     */
    private void setTabIcon(int icon, RadioButton tabBtn) {
        // The icon side is the screen width divided by 14.344828. For example, a width of 1080 px
        // gives (int) 75.29 = 75 px square.
        int width = (int) (ScreenUtils.getScreenWidth(this) / 14.344828f);
        Drawable drawable = getResources().getDrawable(icon);
        drawable.setBounds(0, 0, width, width);
        // setCompoundDrawables uses the bounds set above rather than the drawable's own size, and
        // places the icon above the button text.
        tabBtn.setCompoundDrawables(null, drawable, null, null);
    }

    /**
     * 建立3个Tab的视图内容
     */
    private void setupTabs() {
        TabHost tabHost = getTabHost(); // The activity TabHost
        // Initialize a TabSpec for each tab and add it to the TabHost
        TabSpec messageTabSpec = tabHost.newTabSpec(messageTabTitle).setIndicator(messageTabTitle);
        messageTabSpec.setContent(new Intent(this, DoctorVersionInformationActivity.class));
        tabHost.addTab(messageTabSpec);
        TabSpec clinicTabSpec = tabHost.newTabSpec(clinicTabTitle).setIndicator(clinicTabTitle);
        clinicTabSpec.setContent(new Intent(this, DoctorVersionMyClinicActivity.class));
        tabHost.addTab(clinicTabSpec);
        TabSpec patientTabSpec = tabHost.newTabSpec(patientTabTitle).setIndicator(patientTabTitle);
        patientTabSpec.setContent(new Intent(this, DoctorVersionPatientsActivity.class));
        tabHost.addTab(patientTabSpec);
        /**
         * 添加Tab事件响应
         */
        tabGroup.setOnCheckedChangeListener(new TabCheckedChangeListener(this, tabHost));
        currentTab = 0;
        tabHost.setCurrentTab(currentTab);
        // tabButtons must already be built. Checking button 0 keeps the radio bar in step with tab
        // 0, and the group's listener is told of the change.
        tabButtons[currentTab].setChecked(true);
    }

    @ViewInject(R.id.tab_group)
    private RadioGroup tabGroup;

    @ViewInject(R.id.tab_message)
    private RadioButton messageButton;

    @ViewInject(R.id.tab_clinic)
    private RadioButton clinicButton;

    @ViewInject(R.id.tab_patient)
    private RadioButton patientButton;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ViewUtils.inject(this);
        tabButtons = new RadioButton[]{messageButton,
                clinicButton, patientButton};
        initTabTitles();
        setupTabs();
        // Relies on tabIcons and tabButtons having the same length and order: message, clinic,
        // patient.
        for (int i = 0; i < tabButtons.length; i++) {
            setTabIcon(tabIcons[i], tabButtons[i]);
        }
    }
}
