/*
 * Receives PickerView's centered text once its scroll settles.
 */
package com.lanrerex.photopick.widgets;

import android.view.View;

public interface OnPickerSelectListener {

	void onSelected(View view, String selectedText);
}
