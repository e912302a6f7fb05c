/*
 * Shows one consultation price as a compound row: a layout with a title, description, unit,
 * validity text, a checkbox and a price field, filled from a ConsultPriceDetail through
 * setConsultPriceDetails. Four listener classes hold this view and use its package-private fields.
 * The check listener toggles the price panel, and the focus listener and text watcher normalise
 * the typed price. The click and focus listeners call saveDetail, which writes the checkbox and
 * price into priceDetail and sends them to the server. PriceSaveCallback then makes
 * savedPriceDetail refer to priceDetail on success, or restores the widgets from savedPriceDetail
 * on failure.
 */
package com.lanrerex.photopick.widgets;

import android.annotation.TargetApi;
import android.content.Context;
import android.content.res.TypedArray;
import android.os.Build;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.lanrerex.doctor.R;
import com.lanrerex.kkzxysb.api.DoctorApi;
import com.lanrerex.kkzxysb.api.HttpClient;
import com.lanrerex.kkzxysb.api.PatientsDao;
import com.lanrerex.photopick.base.DoctorApp;
import com.lanrerex.kkzxysb.common.ApiUrls;
import com.lanrerex.kkzxysb.model.ConsultPriceDetail;
import com.lanrerex.kkzxysb.util.EditTextUtils;

import java.text.DecimalFormat;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

@TargetApi(Build.VERSION_CODES.KITKAT)
public class PriceItemView extends LinearLayout {
    private TextView titleView, contentView, unitView, timeView;
    EditText priceEdit;
    CheckBox checkBox;
    LinearLayout checkedPanel;
    /**
     * While true, saveDetail does nothing; it changes only through setActionUpFocus.
     */
    private boolean actionUpFocus = false;
    /**
     * The detail being edited. saveDetail writes into it, and setConsultPriceDetails replaces it;
     * if it is replaced with null, bindDetail and saveDetail skip their work.
     */
    ConsultPriceDetail priceDetail = new ConsultPriceDetail();
    /**
     * PriceSaveCallback points this at priceDetail after a successful save and restores the
     * widgets from it on error. Until the first success it is a separate, freshly constructed
     * object.
     */
    ConsultPriceDetail savedPriceDetail = new ConsultPriceDetail();

    public PriceItemView(Context context) {
        this(context, null);
    }

    public PriceItemView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public PriceItemView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // The views must exist before applyAttributes runs, because the XML attributes are applied
        // through setters on those views.
        initViews();
        applyAttributes(context, attrs, defStyleAttr);
    }

    /**
     * DecimalFormat with the pattern 0 rounds half-even, so 2.5 gives 2 and 3.5 gives 4; parseInt
     * throws if the formatted value lies outside the int range.
     */
    private int roundToInt(double d) {
        DecimalFormat df = new DecimalFormat("0");
        return Integer.parseInt(df.format(d));
    }

    /**
     * Parses a decimal string and rounds it the same way as roundToInt, so 012 gives 12; text that
     * is not a number throws NumberFormatException.
     */
    int parseRoundedInt(String value) {
        DecimalFormat df = new DecimalFormat("0");
        return Integer.parseInt(df.format(Double.valueOf(value)));
    }

    /**
     * Whole prices display as integers: 30.0 becomes 30, while 30.5 stays 30.5.
     */
    final String formatPrice(double price) {
        String price_format = price + "";
        if (price_format.endsWith(".0") || price_format.endsWith(".00")) {
            price_format = roundToInt(price) + "";
        }
        return price_format;
    }

    private void initViews() {
        // The layout is inflated without a parent and added with MATCH_PARENT params, so the
        // layout root's own layout params do not apply.
        View v = LayoutInflater.from(getContext()).inflate(R.layout.price_item_layout, null);
        contentView = (TextView) v.findViewById(R.id.contentView);
        titleView = (TextView) v.findViewById(R.id.titleView);
        unitView = (TextView) v.findViewById(R.id.unitView);
        timeView = (TextView) v.findViewById(R.id.timeView);
        checkBox = (CheckBox) v.findViewById(R.id.checkBox);
        priceEdit = (EditText) v.findViewById(R.id.price_et);
        checkedPanel = (LinearLayout) v.findViewById(R.id.price_container);
        this.addView(v, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        // The click listener saves on each tap. The check listener reacts to every checked change,
        // including the setChecked calls in bindDetail and PriceSaveCallback, which do not fire
        // the click listener and so do not save.
        checkBox.setOnClickListener(new PriceItemClickListener(this));
        checkBox.setOnCheckedChangeListener(new PriceItemCheckListener(this));
        priceEdit.setOnFocusChangeListener(new PriceItemFocusListener(this));
        priceEdit.addTextChangedListener(new PriceItemTextWatcher(this));
    }


    private void bindDetail() {
        if (priceDetail != null) {
            setTittle(priceDetail.getFLMC());
            setContentText(priceDetail.getZXSM());
            setUnitText(priceDetail.getZXFYSM());
            setTimeText(priceDetail.getYXQ());
            // Only Y checks the box; any other value, null included, unchecks it.
            if ("Y".equals(priceDetail.getZXZT())) {
                checkBox.setChecked(true);
            } else {
                checkBox.setChecked(false);
            }
            // This setText also runs the text watcher, which leaves formatted values such as 0, 30
            // or 0.5 unchanged.
            priceEdit.setText(formatPrice(priceDetail.getZXFY()));
        }
    }

    /**
     * An empty field counts as 0. If the text does not parse, the update of priceDetail's fee is
     * silently skipped, but the same Double.valueOf on the JSON line throws NumberFormatException
     * out of this method, and both listeners that call it catch that exception.
     */
    final void saveDetail() throws JSONException {
        if (!actionUpFocus && priceDetail != null) {
            try {
                priceDetail.setZXFY(priceEdit.getText() != null && !TextUtils.isEmpty(priceEdit.getText().toString()) ? Double.valueOf(priceEdit.getText().toString()) : 0);
            } catch (Exception e) {
            }
            priceDetail.setZXZT(checkBox.isChecked() ? "Y" : "N");
            // The request carries a one-element array holding FLBH from the detail, the typed fee
            // as ZXFY, and ZXZT set to Y when the box is checked and N otherwise.
            JSONArray array = new JSONArray();
            JSONObject object = new JSONObject();
            object.put("FLBH", priceDetail.getFLBH());
            object.put("ZXFY", priceEdit.getText() != null && !TextUtils.isEmpty(priceEdit.getText().toString()) ? Double.valueOf(priceEdit.getText().toString()) : 0);
            object.put("ZXZT", checkBox.isChecked() ? "Y" : "N");
            array.put(object);
            // The doctor's YSBH from DoctorApp goes with the array, and PriceSaveCallback, built
            // with ResultList and String.class, handles the reply.
            HttpClient.getWithParams(ApiUrls.apiUrl, DoctorApi.setConsultFee(DoctorApp.getInstance().getDoctorInfo().getYSBH(), array), new PriceSaveCallback(this, "ResultList", String.class));
        }
    }

    /**
     * Returns 1 as soon as any stored ConsultPriceDetail has ZXZT equal to Y, and 0 otherwise,
     * including for a null or empty list. The result is a flag, not a count.
     */
    final int getServiceSettingCount() {
        List<ConsultPriceDetail> detais = PatientsDao.getInstance().findAll(ConsultPriceDetail.class);
        if (detais != null && detais.size() > 0) {
            for (int i = 0; i < detais.size(); i++) {
                if ("Y".equals(detais.get(i).getZXZT())) {
                    return 1;
                }
            }
        }
        return 0;
    }


    public void focusInput() {
        priceEdit.setFocusable(true);
        priceEdit.setFocusableInTouchMode(true);
        // Gaining focus fires the focus listener, which clears a 0 or 0.0 price before
        // EditTextUtils.placeCursor runs.
        priceEdit.requestFocus();
        EditTextUtils.placeCursor(priceEdit);

    }

    public void applyAttributes(Context context, AttributeSet attrs, int defStyle) {
        // Attributes come from XML and from the theme. getIndex returns only the styleable indices
        // that are actually set, so attributes that are not set are skipped.
        TypedArray arr = context.getTheme().obtainStyledAttributes(attrs,
                R.styleable.PriceItemViewStyle, defStyle, 0);
        int count = arr.getIndexCount();
        int index;
        for (int i = 0; i < count; i++) {
            index = arr.getIndex(i);
            // attribute indices within PriceItemViewStyle
            switch (index) {
                // Index 0 sets the title, index 1 the description text and index 2 the price; any
                // other index is ignored.
                case 0:
                    setTittle(arr.getString(index));
                    break;
                case 1:
                    setContentText(arr.getString(index));
                    break;
                case 2:
                    setPrice(arr.getString(index));
                    break;
            }
        }
        // The TypedArray has to be recycled after use so the framework can reuse it.
        arr.recycle();
    }


    public ConsultPriceDetail getConsultPriceDetails() {
        return priceDetail;
    }


    public EditText getPrice_et() {
        return priceEdit;
    }


    public void setActionUpFocus(boolean actionUpFocus) {
        this.actionUpFocus = actionUpFocus;
    }

    public void setConsultPriceDetails(ConsultPriceDetail priceDetails) {
        // savedPriceDetail is not touched here, so a failed save restores whatever it held before
        // this call.
        this.priceDetail = priceDetails;
        bindDetail();
    }

    public void setContentText(int resId) {
        contentView.setText(resId);
    }

    public void setContentText(String text) {
        contentView.setText(text);
    }

    public void setPrice(int resId) {
        priceEdit.setText(resId);
    }

    public void setPrice(String text) {
        priceEdit.setText(text);
    }

    public void setTimeText(int textId) {
        timeView.setText(textId);
    }

    public void setTimeText(String text) {
        timeView.setText(text);
    }

    public void setTittle(int resId) {
        titleView.setText(resId);
    }

    public void setTittle(String test) {
        titleView.setText(test);
    }

    public void setUnitText(int resId) {
        unitView.setText(resId);
    }

    public void setUnitText(String text) {
        unitView.setText(text);
    }


}
