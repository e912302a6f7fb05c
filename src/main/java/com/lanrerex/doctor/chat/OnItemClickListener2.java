package com.lanrerex.doctor.chat;

import android.view.View;

public interface OnItemClickListener2 {

    void onClick(View avatar);

}
