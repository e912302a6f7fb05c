/*
 * Callback that receives the clicked avatar view as its only argument.
 */
package com.lanrerex.doctor.chat;

import android.view.View;

public interface OnAvatarClickListener {

    void onClick(View avatar);

}
