/*
 * Handles the download dialog's negative button by setting the checker's cancel flag.
 * ApkDownloadCallback reads the flag on its next progress report.
 */
package com.lanrerex.kkzxysb.util;

import android.content.DialogInterface;

class CancelDownloadListener implements DialogInterface.OnClickListener {
    final AppUpdateChecker owner;
    CancelDownloadListener(AppUpdateChecker owner){
        this.owner = owner;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        owner.setCancelRequested(true);
    }
}
