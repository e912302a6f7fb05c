/*
 * Resizes the specialty edit box as its text changes: the activity's measureTextHeight works out a
 * line count for the current text, font size and width, and that count becomes the box's maximum
 * lines.
 */
package com.lanrerex.doctor;

import android.text.Editable;
import android.text.TextWatcher;

class MaxLinesTextWatcher implements TextWatcher {
    final DoctorVersionGoodAtEditActivity activity;

    MaxLinesTextWatcher(DoctorVersionGoodAtEditActivity doctorversiongoodateditactivity) {
        super();
        activity = doctorversiongoodateditactivity;
    }

    public void afterTextChanged(Editable editable) {
    }

    public void beforeTextChanged(CharSequence charsequence, int i, int j, int k) {
    }

    public void onTextChanged(CharSequence charsequence, int start, int before, int count) {
        String s = activity.goodAtEdit.getText().toString();
        // Truncating after adding 1 turns a pixel size of 14.0 or 14.6 into 15.
        int fontSize = (int) (1.0F + activity.goodAtEdit.getTextSize());
        // This is 0 before layout, so early edits measure against a width of 0.
        int width = activity.goodAtEdit.getWidth();
        int maxLines = DoctorVersionGoodAtEditActivity.measureTextHeight(activity, s, fontSize, width);
        activity.goodAtEdit.setMaxLines(maxLines);
    }
}
