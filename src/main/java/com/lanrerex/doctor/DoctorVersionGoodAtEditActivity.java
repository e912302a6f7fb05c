/*
 * Edits the doctor's "goodat" text. onCreate injects the views, takes the doctor record from
 * DoctorApp and the starting text from the "goodat" intent extra, fills the EditText with a line
 * cap measured from that text, and only then attaches a MaxLinesTextWatcher. Tapping the header's
 * right button posts the box's current text with the doctor's YSBH and YYBH through HttpClient,
 * and GoodAtSaveCallback receives the reply. updateDoctorInfo writes the held doctorInfo back
 * through the app object.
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

@ContentView(R.layout.doctor_version_goodat_layout)
public class DoctorVersionGoodAtEditActivity extends BaseActivity {
    @ViewInject(R.id.goodat_edit)
    EditText goodAtEdit;
    private String goodAt;
    YSJBXX doctorInfo;
    TextWatcher textWatcher = new MaxLinesTextWatcher(this);

    /**
     * Measures how the text renders in a TextView that is never shown. The size is in pixels,
     * the width is at most viewWidth and the height is unbounded. Returns the number of lines, the
     * value setMaxLines takes.
     */
    static int measureTextHeight(Activity activity, String text, int textSize, int viewWidth) {
        TextView txt = new TextView(activity);
        txt.setText(text);
        txt.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize);
        // AT_MOST lets the text wrap at viewWidth, and the UNSPECIFIED height lets the view grow
        // to as many lines as the text needs, so getLineCount counts the whole text.
        txt.measure(MeasureSpec.makeMeasureSpec(viewWidth, MeasureSpec.AT_MOST), MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED));
        return txt.getLineCount();
    }

    private void bindListeners() {
        goodAtEdit.addTextChangedListener(textWatcher);
    }

    private void readIntentData() {
        doctorInfo = new YSJBXX();
        doctorInfo = DoctorApp.getInstance().getDoctorInfo();
        goodAt = getIntent().getStringExtra("goodat");
    }

    private void initViews() {
        setTitleText("擅长");
        setTitleBarVisibility(View.GONE);
        setButtonIcon(R.drawable.head_save);
        if (!TextUtils.isEmpty(goodAt)) {
            // The line count is taken at one pixel above the box's own text size, so the
            // measurement uses slightly larger text than the box shows.
            int textSize = (int) (goodAtEdit.getTextSize() + 1);
            int viewWidth = goodAtEdit.getWidth();
            int maxLines = measureTextHeight(this, goodAt, textSize, viewWidth);
            // With a null or empty extra this whole block is skipped, so no line cap is set and
            // the box starts empty.
            goodAtEdit.setMaxLines(maxLines);
            goodAtEdit.setText(goodAt);
        }
    }

    /**
     * Saves the doctorInfo object taken from DoctorApp in readIntentData through
     * getDoctorApp().saveDoctorInfo; nothing in this method copies the edited text into it.
     */
    final void updateDoctorInfo() {
        DoctorApp groupApp = getDoctorApp();
        groupApp.saveDoctorInfo(doctorInfo);
    }

    @Override
    public void onClickHeadRight(View v) {
        super.onClickHeadRight(v);
        showLoadingDelayed(300);
        // The request carries the EditText's current content, not the original extra.
        // showLoadingDelayed is called before the request is posted.
        HttpClient.post(ApiUrls.apiUrl, DoctorApi.updateDoctorProfile(doctorInfo.getYSBH(), doctorInfo.getYYBH(), goodAtEdit.getText().toString()), new GoodAtSaveCallback(this, "String", String.class));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Injection must come first because the next calls touch goodAtEdit. readIntentData
        // must precede initViews, which reads goodAt.
        ViewUtils.inject(this);
        readIntentData();
        initViews();
        bindListeners();
    }
}
