package com.lanrerex.photopick.widgets;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.lanrerex.doctor.R;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

/**
 * Selector for time.
 */
public class TimePickerView {

    /** root view of time selector. */
    View rootView;

    /** views to display picker plus a label. */
    TextView hourLabel, minuteLabel;

    /** panel view looked up from the layout. */
    View pickerGroup;

    /** time pickers. */
    PickerView hourPicker, minutePicker;

    /** to hold time selection change event. */
    OnPickerSelectListener pickerListener;

    /** callback to receive time selection results. */
    TimeSelectCallback selectListener;


    /**
     * Creates a time selector and adds it to the given parent.
     *
     * @param context context holding this view
     * @param parent  group of view
     */
    public TimePickerView(Context context, ViewGroup parent) {
        // Listener is created first but attached last, so the default time is selected before any
        // listener is bound.
        pickerListener = new TimeSelectListener(this);
        LayoutInflater vi = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // Inflated with no parent, so layout params on the layout's root element are ignored when
        // it is added to parent.
        rootView = vi.inflate(R.layout.date_picker, null);
        parent.addView(rootView);

        // Must run before initCurrentTime and bindListeners, which both use the pickers.
        findViews();
        initCurrentTime();
        bindListeners();
    }

    /**
     * Binds the selection listener with the hour and minute pickers.
     */
    private void bindListeners() {
        hourPicker.setOnSelectListener(pickerListener);
        minutePicker.setOnSelectListener(pickerListener);
    }

    /**
     * Sets current time as default selection.
     */
    private void initCurrentTime() {
        Calendar now = Calendar.getInstance();
        // Calendar.MONTH is zero-based, hence +1; setTime uses only the hour and minute.
        setTime(now.get(Calendar.YEAR), now.get(Calendar.MONTH) + 1,
                now.get(Calendar.DAY_OF_MONTH), now.get(Calendar.HOUR_OF_DAY),
                now.get(Calendar.MINUTE));
    }

    /**
     * Finds and initializes views from layout.
     */
    private void findViews() {
        hourPicker = (PickerView) findView(R.id.hour_picker);
        hourLabel = (TextView) findView(R.id.hour_label);
        minutePicker = (PickerView) findView(R.id.minute_picker);
        minuteLabel = (TextView) findView(R.id.minute_label);
        pickerGroup = findView(R.id.picker_panel);

        hourPicker.setRecycle(true);
        minutePicker.setRecycle(true);
    }

    /**
     * Debug log hook; does nothing.
     * @param msg message to log
     */
    void logMessage(String msg) {
    }

    /**
     * Finds child view.
     *
     * @param childViewId id of child view to find
     * @return found child view
     */
    View findView(int childViewId) {
        return rootView.findViewById(childViewId);
    }

    /**
     * Sets current time.
     * @param year   desired year
     * @param month  desired month
     * @param day    desired day
     * @param hour   desired hour
     * @param minute desired minute
     */
    public void setTime(int year, int month, int day, int hour, int minute) {
        List<String> hours = new ArrayList<String>();
        // Entries "00" to "23", so an entry's position equals its hour and setSelected(hour)
        // selects by index.
        for (int i = 0; i < 24; i++) {
            hours.add(String.format("%02d", i));
        }
        hourPicker.setData(hours);
        hourPicker.setSelected(hour);

        List<String> minutes = new ArrayList<String>();
        // Entries "00" to "59", so the position equals the minute.
        for (int i = 0; i < 60; i++) {
            minutes.add(String.format("%02d", i));
        }

        minutePicker.setData(minutes);
        minutePicker.setSelected(minute);
    }

    /**
     * Sets the listener which is to be called when time is selected.
     * @param cb the callback to set
     */
    public void setSelectListener(TimeSelectCallback cb) {
        // May be null; selection changes are then ignored.
        this.selectListener = cb;
    }
}
