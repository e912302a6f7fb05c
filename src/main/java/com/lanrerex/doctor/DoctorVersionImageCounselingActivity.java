/*
 * Screen for the image-text consultation service. It shows how the first service-time entry is
 * arranged, an on/off checkbox bound to the doctor's SFTGTWZXFW flag, and a hint driven by a
 * count. The TWServiceTimeItem from the "data" extra is the shared state. The price screen
 * receives it, and on an OK result the returned item replaces it and is passed back as this
 * screen's result. A returned price item is also posted with submitServiceTime. Toggling the
 * checkbox sends setProvideService with Y or N. TWPriceSetttingEvent posts on EventBus update the
 * hint while the activity is registered.
 */
package com.lanrerex.doctor;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.lidroid.xutils.ViewUtils;
import com.lidroid.xutils.view.annotation.ContentView;
import com.lidroid.xutils.view.annotation.ViewInject;
import com.lidroid.xutils.view.annotation.event.OnClick;
import com.lanrerex.kkzxysb.common.ApiUrls;
import com.lanrerex.photopick.base.BaseActivity;
import com.lanrerex.kkzxysb.api.DoctorApi;
import com.lanrerex.kkzxysb.api.HttpClient;
import com.lanrerex.kkzxysb.enums.YN;
import com.lanrerex.kkzxysb.util.ListUtils;
import com.lanrerex.kkzxysb.model.ServiceTimeItemNew;
import com.lanrerex.kkzxysb.model.TWServiceTimeItem;
import com.lanrerex.kkzxysb.model.YSJBXX;
import com.lanrerex.kkzxysb.model.event.TWPriceSetttingEvent;

import org.json.JSONException;
import org.json.JSONObject;

import de.greenrobot.event.EventBus;

@ContentView(R.layout.activity_doctor_version_image_counseling_service_layout)
public class DoctorVersionImageCounselingActivity extends BaseActivity {

    YSJBXX doctorInfo;
    @ViewInject(R.id.state_check)
    CheckBox stateCheckBox;

    @ViewInject(R.id.hint_text)
    TextView hintView;

    @ViewInject(R.id.service_time_layout)
    private LinearLayout serviceTimeLayout;

    @ViewInject(R.id.service_time_text)
    private TextView serviceTimeText;

    private final int requestPriceSetting = 4; // 打开服务价格设置的请求

    private final int requestSpare = 5;

    private final int requestServiceTime = 2; // 打开服务时间设置界面的请求

    TWServiceTimeItem serviceTimeItem = new TWServiceTimeItem();

    /**
     * Last count given to updateCountHint. It starts from the "count" extra, which defaults to 0,
     * and later comes from TWPriceSetttingEvent.
     */
    int count;

    /**
     * Maps a TWLX code to its unit label. Any code other than T, W or M yields null, and a null
     * TWLX throws NullPointerException at the first equals.
     */
    String toUnitText(String TWLX) {
        String text = null;
        if (TWLX.equals("T")) {
            text = "次";
        } else if (TWLX.equals("W")) {
            text = "周";
        } else if (TWLX.equals("M")) {
            text = "月";
        }
        return text;
    }

    /**
     * Copies only TWLX and TWZXFY into serviceTimeItem, keeping its existing service-time list. It
     * then sets timeItem itself, under "data", as the RESULT_OK result.
     */
    void applyItemResult(TWServiceTimeItem timeItem) {
        serviceTimeItem.setTWLX(timeItem.getTWLX());
        serviceTimeItem.setTWZXFY(timeItem.getTWZXFY());
        Intent result = new Intent();
        result.putExtra("data", timeItem);
        setResult(Activity.RESULT_OK, result);
    }


    private void readIntentData() {
        doctorInfo = getDoctorApp().getDoctorInfo();
        // Replaces the default item. Callers must pass a TWServiceTimeItem under "data" because
        // showServiceTime dereferences it.
        serviceTimeItem = (TWServiceTimeItem) getIntent().getSerializableExtra("data");

        count = getIntent().getIntExtra("count", 0);
        // Runs after doctorInfo is assigned, because the hint depends on its SFTGTWZXFW flag.
        updateCountHint(count);
    }

    private void initView() {
        setTitleText("图文咨询");
        setTitleBarVisibility(View.GONE);
        showServiceTime();
        // Any value other than "N", null included, shows the service as on.
        if ("N".equals(doctorInfo.getSFTGTWZXFW())) {
            stateCheckBox.setChecked(false);
        } else {
            stateCheckBox.setChecked(true);
        }
    }

    private void bindListeners() {
        serviceTimeLayout.setOnClickListener(new ServiceTimeClickListener(this));
    }

    public void updateCountHint(int count) {
        this.count = count;
        // The hint is blank when the service is off or the count is positive. For example, flag
        // "Y" with count 0 shows text_image_service_hint2, while count 3 clears it.
        if ("N".equals(doctorInfo.getSFTGTWZXFW()) || count > 0) {
            this.hintView.setText("");
        } else {
            this.hintView.setText(R.string.text_image_service_hint2);
        }
    }

    public void submitServiceTime(TWServiceTimeItem timeItem) {
        // A JSONException from put is only printed, and the request still goes out with whatever
        // fields were added.
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("TWLX", timeItem.getTWLX());
            jsonObject.put("TWZXFY", timeItem.getTWZXFY());
        } catch (JSONException e) {
            e.printStackTrace();
        }
        showLoadingDelayed(500);
        // The YSBH comes from the app's current doctor record, not the doctorInfo field.
        // ServiceTimeCallback is given timeItem along with the reply.
        HttpClient.post(ApiUrls.apiUrl, DoctorApi.setServiceOption(getDoctorApp().getDoctorInfo().getYSBH(), jsonObject), new ServiceTimeCallback(this, "String", String.class, timeItem));
    }

    protected void showServiceTime() {
        // Only the first entry's APFS decides the label. "E" and "W" set their texts, any other
        // value leaves the TextView as it was, and a null APFS throws on equals.
        if (ListUtils.isEmpty(serviceTimeItem.getServiceTimeItem())) {
            serviceTimeText.setText("没有时间安排");
        } else {
            ServiceTimeItemNew itemNew = serviceTimeItem.getServiceTimeItem().get(0);
            if (itemNew.getAPFS().equals("E")) {
                serviceTimeText.setText("按天安排");

            }
            if (itemNew.getAPFS().equals("W")) {
                serviceTimeText.setText("按周安排");
            }
        }
    }

    public void submitServiceState() {
        YN sftgfwz;
        if (stateCheckBox.isChecked()) {
            sftgfwz = YN.Y;
        } else {
            sftgfwz = YN.N;
        }
        showLoadingDelayed(500);
        // Sends the "T" type with the chosen YN, and ServiceToggleCallback also receives sftgfwz.
        // doctorInfo's flag is not changed here, and onResume sets the checkbox from that flag.
        HttpClient.get(DoctorApi.setProvideService(doctorInfo.getYSBH(), "T", sftgfwz), new ServiceToggleCallback(this, "String", String.class, sftgfwz));
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Results other than RESULT_OK are ignored, as are request codes without a case, such as
        // requestSpare.
        if (resultCode == Activity.RESULT_OK) {
            switch (requestCode) {
                case requestServiceTime:
                    // The item from the time screen replaces the local one and is only
                    // redisplayed. Unlike the price case, it is not submitted.
                    serviceTimeItem = (TWServiceTimeItem) data.getSerializableExtra("data");
                    showServiceTime();
                    // Passes the same Intent on as this activity's result, so the caller receives
                    // the returned item.
                    setResult(resultCode, data);
                    break;
                case requestPriceSetting:
                    serviceTimeItem = (TWServiceTimeItem) data.getSerializableExtra("data");
                    submitServiceTime(serviceTimeItem);
                    setResult(resultCode, data);
                    break;
            }
        }

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ViewUtils.inject(this);
        // Paired with EventBus.getDefault().unregister(this) in onDestroy; both calls must stay.
        EventBus.getDefault().register(this);
        readIntentData();
        initView();
        bindListeners();
    }

    @Override
    protected void onDestroy() {
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    public void onEventMainThread(TWPriceSetttingEvent event) {
        updateCountHint(event.getCount());
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reapplies the SFTGTWZXFW flag on every resume, overriding any checkbox state that
        // doctorInfo does not reflect.
        if ("N".equals(doctorInfo.getSFTGTWZXFW())) {
            stateCheckBox.setChecked(false);
        } else {
            stateCheckBox.setChecked(true);
        }
    }

    @OnClick(R.id.doctor_set_up_service_phrase_layout)
    public void toSetUpServicePhrase(View view) {
        startActivity(new Intent(this, DoctorVersionTextImagePhraseActivity.class));
    }

    @OnClick(R.id.doctor_set_up_service_price_layout)
    public void toSetUpServicePrice(View view) {
        Intent intent = new Intent(this, DoctorVersionMakingImageTextServicePriceActivity.class);
        intent.putExtra("data", serviceTimeItem);
        // The current item goes to the price screen, and its OK result comes back through the
        // requestPriceSetting case.
        startActivityForResult(intent, requestPriceSetting);
    }

    @OnClick(R.id.state_check)
    public void toSetUpServiceState(View view) {
        // A CheckBox toggles itself before its click listener runs, so submitServiceState reads
        // the new state.
        submitServiceState();
    }
}
