package com.lanrerex.kkzxysb.util;

import android.os.Message;

import java.io.File;

class ApkDownloadCallback extends com.lidroid.xutils.d.a.d_2<File> {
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
    public void a(long total, long current, boolean isUploading) {
        Logger.debug("progress = (" + current + "/" + total + ")");
        if (owner.isCancelRequested() && owner.downloadTask != null) {
            owner.downloadTask.a();
        } else {
            Message message = handler.obtainMessage();
            message.what = 1;
            message.arg1 = (int) (total / 1024);
            message.arg2 = (int) (current / 1024);
            handler.sendMessage(message);
        }
    }

    @Override
    public void a(com.lidroid.xutils.c.c_2 error, String msg) {
        // 416: 文件已完整下载，按成功处理
        if (error.a() == 416) {
            a((com.lidroid.xutils.d.h<File>) null);
        } else {
            owner.downloadTask = null;
            Logger.debug("文件下载失败:code--" + error.a() + " msg--" + msg);
            if (owner.listener != null) {
                owner.listener.onError();
            }
        }
    }

    @Override
    public void a(com.lidroid.xutils.d.h<File> res) {
        owner.downloadTask = null;
        Logger.debug("文件下载成功");

        if (!owner.isCancelRequested()) {
            Message message = handler.obtainMessage();
            message.what = 2;
            message.obj = targetFile.getAbsolutePath();
            handler.sendMessage(message);

            if (owner.listener != null) {
                owner.listener.onDownloadComplete();
            }
        } else {
            c();
        }
    }

    @Override
    public void c() {
        owner.downloadTask = null;
        Logger.debug("文件下载取消");
        if (owner.listener != null) {
            if (mustUpdate) {
                owner.listener.onExitRequired();
            } else {
                owner.listener.onCancelled();
            }
        }
    }
}
