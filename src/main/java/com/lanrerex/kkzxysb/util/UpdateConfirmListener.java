/*
 * Handles the update prompt's positive button. It starts the download with the parsed URL, the
 * version name used in the file name, and the must flag, which sets the cancel button's label and
 * outcome.
 */
package com.lanrerex.kkzxysb.util;

import android.content.DialogInterface;

import com.lanrerex.kkzxysb.model.AppUpdateInfo;

class UpdateConfirmListener implements DialogInterface.OnClickListener {
    final VersionCheckCallback owner;
    private final AppUpdateInfo info;
    UpdateConfirmListener(VersionCheckCallback owner, AppUpdateInfo info){
        this.owner = owner;
        this.info = info;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        owner.owner.downloadApk(info.url, info.version_name, info.must);
    }
}
