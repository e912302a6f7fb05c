/*
 * Resizes the introduction edit box as its text changes: the activity's measureTextHeight works
 * out a line count for the current text, font size and box width, and that count becomes the box's
 * maximum lines.
 */
package com.lanrerex.doctor;

import android.text.Editable;
import android.text.TextWatcher;

class IntroductionTextWatcher implements TextWatcher
{
    final DoctorVersionIntroductionEditActivity activity;

    IntroductionTextWatcher(DoctorVersionIntroductionEditActivity doctorversionintroductioneditactivity)
    {
        super();
        activity = doctorversionintroductioneditactivity;
    }

    public void afterTextChanged(Editable editable)
    {
    }

    public void beforeTextChanged(CharSequence charsequence, int i, int j, int k)
    {
    }

    public void onTextChanged(CharSequence charsequence, int start, int before, int count)
    {
        String s = activity.introEdit.getText().toString();
        // getTextSize returns pixels as a float; adding 1 and truncating gives 15 for both 14.0
        // and 14.6.
        int fontSize = (int) (1.0F + activity.introEdit.getTextSize());
        // getWidth is 0 until the view has been laid out, so edits made before the first layout
        // measure against a width of 0.
        int width = activity.introEdit.getWidth();
        // The result is applied as a line count, not a pixel height.
        int maxLines = DoctorVersionIntroductionEditActivity.measureTextHeight(activity, s, fontSize, width);
        activity.introEdit.setMaxLines(maxLines);
    }
}
