package com.lanrerex.doctor;

import android.app.Activity;
import android.view.View;

import com.lanrerex.kkzxysb.callback.IMClickListener;
import com.lanrerex.kkzxysb.consult.BigPhotoFragment;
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
        if (message != null) {
            activity.pendingImageMessage = message;
            String str = AliasUtil.getAlias(message.getBigImageUrl()) + ".jpg";
            BigPhotoFragment fragment = BigPhotoFragment.newInstance(message.getBody(), message.getBigImageUrl(), str);
            DialogUtil.showDialogFragment((android.support.v4.app.FragmentActivity) hostActivity, fragment);
        }
    }
}
