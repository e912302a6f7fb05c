/*
 * Opens a tapped chat image full-size in a BigPhotoFragment dialog and records the message on the
 * activity as imageMessage.
 */
package com.lanrerex.doctor;

import android.app.Activity;
import android.view.View;

import com.lanrerex.kkzxysb.callback.IMClickListener;
import com.lanrerex.kkzxysb.consult.BigPhotoFragment;
import com.lanrerex.kkzxysb.enums.FreeUserType;
import com.lanrerex.kkzxysb.model.IMMessage;
import com.lanrerex.kkzxysb.util.AliasUtil;
import com.lanrerex.kkzxysb.util.DialogUtil;

class ChatImageClickListener implements IMClickListener {
    final DoctorVersionDocChatActivity activity;

    ChatImageClickListener(DoctorVersionDocChatActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(Activity hostActivity, View view, IMMessage message) {
        // A null message is ignored, and imageMessage keeps its previous value.
        if (message != null) {
            activity.imageMessage = message;
            // The file name given to the fragment is the AliasUtil digest of the big image URL
            // with .jpg appended.
            String str = AliasUtil.digest(message.getBigImageUrl()) + ".jpg";
            BigPhotoFragment fragment = BigPhotoFragment.newInstance(message.getBody(), FreeUserType.Doctor.getCode(), message.getBigImageUrl(), str);
            // hostActivity is cast to the support FragmentActivity, so any other host type throws
            // ClassCastException here.
            DialogUtil.showDialogFragment((android.support.v4.app.FragmentActivity) hostActivity, fragment);
        }
    }
}
