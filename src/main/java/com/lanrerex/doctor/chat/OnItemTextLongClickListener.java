/*
 * Callback that receives a view and its text; ItemLongClickListener calls it when a text message
 * is long-pressed.
 */
package com.lanrerex.doctor.chat;

import android.view.View;

public interface OnItemTextLongClickListener {

	void onItemTextClick(View view, String item);
}
