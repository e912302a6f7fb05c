/*
 * Opens DoctorVersionPersonalDetailsActivity when an avatar in the chat is tapped. The Intent has
 * no extras, so the clicked view is not passed along.
 */
package com.lanrerex.doctor;

import android.content.Intent;
import android.view.View;

import com.lanrerex.doctor.chat.OnAvatarClickListener;

class ChatPersonalDetailsClickListener implements OnAvatarClickListener {
    final DoctorVersionDocChatActivity activity;

    ChatPersonalDetailsClickListener(DoctorVersionDocChatActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        Intent intent = new Intent(activity, DoctorVersionPersonalDetailsActivity.class);
        activity.startActivity(intent);
    }
}
