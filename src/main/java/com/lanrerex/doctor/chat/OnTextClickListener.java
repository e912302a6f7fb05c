/*
 * Callback receiving the view involved and a text string.
 */
package com.lanrerex.doctor.chat;

import android.view.View;

public interface OnTextClickListener
{

    public void onTextClick(View v, String text);

}
