/*
 * Single-method callback that takes only the clicked view.
 */
package com.lanrerex.doctor.chat;

import android.view.View;

public interface OnViewClickListener
{

    public void onClick(View v);

}
