/*
 * Passes each picker selection to the TimePickerView's callback as an HH:mm string plus the
 * millisecond value of that clock time. SimpleDateFormat parses the time alone, so the value falls
 * on the epoch day in the default time zone, not on today.
 */
package com.lanrerex.photopick.widgets;

import android.view.View;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;

class TimeSelectListener implements OnPickerSelectListener {
    final TimePickerView view;

    TimeSelectListener(TimePickerView v) {
        view = v;
    }

    @Override
    public void onSelected(View view, String selectContent) {
        if (this.view.selectListener != null) {
            // Both pickers are read, not only the one that fired, so a change in either reports
            // the full time. The selected values are used directly as the hour and minute,
            // matching setTime, which selects by the same numbers.
            int hour = this.view.hourPicker.getSelected();
            int minute = this.view.minutePicker.getSelected();

            this.view.logMessage(String.format("before hour=%s minute=%s", hour, minute));
            // Stays 0 if the parse fails.
            long millis = 0;
            SimpleDateFormat format = new SimpleDateFormat("HH:mm");
            try {
                Date date = format.parse(String.format("%02d:%02d", hour, minute));
                millis = date.getTime();
            } catch (ParseException e) {
                e.printStackTrace();
            }
            this.view.selectListener.onTimeSelected(String.format("%02d:%02d", hour, minute), millis);
        }
    }
}
