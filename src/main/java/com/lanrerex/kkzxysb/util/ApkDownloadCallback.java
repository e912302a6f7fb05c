/*
 * Receives events from one APK download and passes them on. Progress reports go to the dialog's
 * ProgressHandler as message 1, and a finished file goes to it as message 2. Outcomes are reported
 * to the owning AppUpdateChecker's listener. The checker's cancel flag is read at each progress
 * report and again on success. Each end state sets the checker's downloadTask back to null.
 */
package com.lanrerex.kkzxysb.util;

import android.os.Message;

import java.io.File;

class ApkDownloadCallback extends com.lidroid.xutils.http.callback.RequestCallBack<File> {
    final AppUpdateChecker owner;
    private final ProgressHandler handler;
    private final File targetFile;
    private final boolean mustUpdate;
    ApkDownloadCallback(AppUpdateChecker owner, ProgressHandler handler, File targetFile, boolean mustUpdate){
        this.owner = owner;
        this.handler = handler;
        this.targetFile = targetFile;
        this.mustUpdate = mustUpdate;
    }

    @Override
    public void onLoading(long total, long current, boolean isUploading) {
        Logger.debug("progress = (" + current + "/" + total + ")");
        // Once the user has asked to cancel, the running task is cancelled and no more progress is
        // posted, so the dialog stops updating.
        if (owner.isCancelRequested() && owner.downloadTask != null) {
            owner.downloadTask.cancel();
        } else {
            Message message = handler.obtainMessage();
            message.what = 1;
            // Byte counts become whole kilobytes that fit the int message arguments. For example,
            // a total of 5,242,880 bytes gives arg1 = 5120, and 1,000 bytes received gives arg2 =
            // 0.
            message.arg1 = (int) (total / 1024);
            message.arg2 = (int) (current / 1024);
            handler.sendMessage(message);
        }
    }

    @Override
    public void onFailure(com.lidroid.xutils.exception.HttpException error, String msg) {
        // 416: 文件已完整下载，按成功处理
        if (error.getExceptionCode() == 416) {
            // onSuccess never reads its argument, so passing null here is harmless.
            onSuccess((com.lidroid.xutils.http.ResponseInfo<File>) null);
        } else {
            owner.downloadTask = null;
            Logger.debug("文件下载失败:code--" + error.getExceptionCode() + " msg--" + msg);
            if (owner.listener != null) {
                owner.listener.onError();
            }
        }
    }

    @Override
    public void onSuccess(com.lidroid.xutils.http.ResponseInfo<File> res) {
        owner.downloadTask = null;
        Logger.debug("文件下载成功");

        // A cancel that arrives after the last progress report still counts, so a finished
        // download is then treated as cancelled.
        if (!owner.isCancelRequested()) {
            Message message = handler.obtainMessage();
            message.what = 2;
            message.obj = targetFile.getAbsolutePath();
            handler.sendMessage(message);

            if (owner.listener != null) {
                owner.listener.onDownloadComplete();
            }
        } else {
            onCancelled();
        }
    }

    @Override
    public void onCancelled() {
        owner.downloadTask = null;
        Logger.debug("文件下载取消");
        if (owner.listener != null) {
            // When the update is mandatory, a cancelled download means the app cannot go on, so
            // exit is requested.
            if (mustUpdate) {
                owner.listener.onExitRequired();
            } else {
                owner.listener.onCancelled();
            }
        }
    }
}
