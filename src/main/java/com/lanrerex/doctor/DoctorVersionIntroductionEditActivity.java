/*
 * Edits the doctor's introduction text. onCreate injects the views, takes the doctor record from
 * DoctorApp and the starting text from the "introduction" extra, and fills the EditText with a
 * line cap measured from that text. The header's right button posts the box's current text with
 * the doctor's YSBH and YYBH, and IntroductionSaveCallback gets the reply. updateDoctorInfo saves
 * the held doctorInfo through the app object.
 */
package com.lanrerex.doctor;

import android.app.Activity;
import android.os.Bundle;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.TypedValue;
import android.view.View;
import android.view.View.MeasureSpec;
import android.widget.EditText;
import android.widget.TextView;

import com.lidroid.xutils.ViewUtils;
import com.lidroid.xutils.view.annotation.ContentView;
import com.lidroid.xutils.view.annotation.ViewInject;
import com.lanrerex.kkzxysb.common.ApiUrls;
import com.lanrerex.photopick.base.BaseActivity;
import com.lanrerex.photopick.base.DoctorApp;
import com.lanrerex.kkzxysb.api.DoctorApi;
import com.lanrerex.kkzxysb.api.HttpClient;
import com.lanrerex.kkzxysb.model.YSJBXX;

@ContentView(R.layout.doctor_version_introduction_layout)
public class DoctorVersionIntroductionEditActivity extends BaseActivity {
    @ViewInject(R.id.introduction_edit)
    EditText introEdit;
    private String introduction;
    YSJBXX doctorInfo;
    TextWatcher textWatcher = new IntroductionTextWatcher(this);

    /**
     * Returns the number of lines the text needs when rendered at textSize pixels and wrapped at
     * most at viewWidth, the value setMaxLines takes.
     */
    static int measureTextHeight(Activity activity, String text, int textSize, int viewWidth) {
        TextView txt = new TextView(activity);
        txt.setText(text);
        txt.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize);
        // The width is capped at viewWidth so the text wraps there, and the height is left
        // unbounded so every line is counted.
        txt.measure(MeasureSpec.makeMeasureSpec(viewWidth, MeasureSpec.AT_MOST), MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED));
        return txt.getLineCount();
    }

    private void bindListeners() {
        // The watcher is attached after initViews fills the box, so the initial text does
        // not trigger it.
        introEdit.addTextChangedListener(textWatcher);
    }

    private void initViews() {
        setTitleText("简介");
        setTitleBarVisibility(View.GONE);
        setButtonIcon(R.drawable.head_save);
        if (!TextUtils.isEmpty(introduction)) {
            // Measures at one pixel above the box's text size, and truncates the float size to an
            // int.
            int textSize = (int) (introEdit.getTextSize() + 1);
            int viewWidth = introEdit.getWidth();
            int maxLines = measureTextHeight(this, introduction, textSize, viewWidth);
            // This block runs only for a non-empty extra. For a null or empty extra, no cap is set
            // and the box stays empty.
            introEdit.setMaxLines(maxLines);
            introEdit.setText(introduction);
        }
    }

    private void readIntentData() {
        doctorInfo = new YSJBXX();
        doctorInfo = DoctorApp.getInstance().getDoctorInfo();
        introduction = getIntent().getStringExtra("introduction");
    }

    /**
     * Saves doctorInfo as it was taken from DoctorApp; the edited introduction is not copied into
     * it here.
     */
    final void updateDoctorInfo() {
        DoctorApp groupApp = getDoctorApp();
        groupApp.saveDoctorInfo(doctorInfo);
    }

    @Override
    public void onClickHeadRight(View v) {
        super.onClickHeadRight(v);
        showLoadingDelayed(300);
        // The text sent is whatever the box holds when the button is tapped, and
        // showLoadingDelayed is called first.
        HttpClient.post(ApiUrls.apiUrl, DoctorApi.updateDoctorIntro(doctorInfo.getYSBH(), doctorInfo.getYYBH(), introEdit.getText().toString()), new IntroductionSaveCallback(this, "String", String.class));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ViewUtils.inject(this);
        // Must run before initViews, which reads the introduction loaded here.
        readIntentData();
        initViews();
        bindListeners();
    }
}
