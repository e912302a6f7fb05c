/*
 * Handles the update prompt's negative button. Declining a mandatory update asks the listener to
 * exit, and declining an optional one reports a cancel. Nothing happens when there is no listener.
 */
package com.lanrerex.kkzxysb.util;

import android.content.DialogInterface;

import com.lanrerex.kkzxysb.model.AppUpdateInfo;

class UpdateCancelListener implements DialogInterface.OnClickListener {
    final VersionCheckCallback owner;
    private final AppUpdateInfo info;
    UpdateCancelListener(VersionCheckCallback owner, AppUpdateInfo info){
        this.owner = owner;
        this.info = info;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        if (owner.owner.listener != null) {
            if (info.must) {
                owner.owner.listener.onExitRequired();
            } else {
                owner.owner.listener.onCancelled();
            }
        }
    }
}
