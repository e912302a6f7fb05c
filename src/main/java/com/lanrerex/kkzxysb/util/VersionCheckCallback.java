/*
 * Handles the version-check reply. A failed request reports an error. A successful one parses the
 * tag text and compares the server's version code with the installed one. It then shows a prompt
 * that cannot be dismissed or reports that there is no update.
 */
package com.lanrerex.kkzxysb.util;

import android.annotation.TargetApi;
import android.app.AlertDialog;

import com.lanrerex.kkzxysb.model.AppUpdateInfo;

class VersionCheckCallback extends com.lidroid.xutils.http.callback.RequestCallBack<String> {
    final AppUpdateChecker owner;
    VersionCheckCallback(AppUpdateChecker owner){
        this.owner = owner;
    }

    @Override
    public void onFailure(com.lidroid.xutils.exception.HttpException error, String msg) {
        if (owner.listener != null) {
            owner.listener.onError();
        }
    }

    @TargetApi(11)
    @Override
    public void onSuccess(com.lidroid.xutils.http.ResponseInfo<String> response) {
        // A null body calls no listener at all.
        if (response.result != null) {
            String result = response.result;
            Logger.debug(result);
            AppUpdateInfo updateInfo = owner.parseUpdateInfo(result);
            // Only a strictly higher server code prompts. With 11 installed, a server code of 12
            // shows the dialog, while 11 or 0 reports no update.
            if (AppVersionUtil.getVersionCode(owner.context) < updateInfo.version_code) {
                Logger.info("开始提示下载");
                AlertDialog.Builder builder = null;
                if (AppUpdateChecker.isHoneycombOrLater()) {
                    builder = new AlertDialog.Builder(owner.context, AlertDialog.THEME_HOLO_LIGHT);
                } else {
                    builder = new AlertDialog.Builder(owner.context);
                }
                // The dialog cannot be cancelled, so the user must choose either the confirm
                // listener, which downloads, or the cancel listener.
                builder.setTitle("更新提示").setCancelable(false).setMessage(owner.buildUpdateMessage(updateInfo)).setPositiveButton("更新", new UpdateConfirmListener(this, updateInfo))
                        .setNegativeButton(updateInfo.must ? "退出" : "取消", new UpdateCancelListener(this, updateInfo)).create().show();
            } else if (owner.listener != null) {
                owner.listener.onNoUpdate();
            }
        }
    }
}
