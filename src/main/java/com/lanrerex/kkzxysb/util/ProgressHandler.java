/*
 * Applies download messages to a progress dialog on the Handler's thread. Message 1 sets the
 * maximum and the progress in KB. Message 2 opens the package installer for the file path in obj
 * and closes the dialog. The dialog is held weakly, and messages that arrive after it is gone do
 * nothing.
 */
package com.lanrerex.kkzxysb.util;

import android.annotation.TargetApi;
import android.app.ProgressDialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Handler;
import android.os.Message;

import java.lang.ref.WeakReference;

class ProgressHandler extends Handler
{
	private WeakReference<ProgressDialog> dialogRef;

	public ProgressHandler(ProgressDialog dialog)
	{
		this.dialogRef = new WeakReference<>(dialog);
	}

	@TargetApi(11)
	@Override
	public void handleMessage(Message msg)
	{
		super.handleMessage(msg);
		switch (msg.what)
		{
			case 1:
				if (dialogRef.get() != null)
				{
					if (AppUpdateChecker.isHoneycombOrLater())
					{
						// Shows the counts as "current KB/max KB". This method needs API 11.
						dialogRef.get().setProgressNumberFormat("%1dKB/%2dKB");
					}
					dialogRef.get().setMax(msg.arg1);
					dialogRef.get().setProgress(msg.arg2);
				}
				break;

			case 2:
				if (dialogRef.get() != null)
				{
					// 打开安装对话框
					Intent intent = new Intent(Intent.ACTION_VIEW);
					// The absolute path becomes a file: URI. The package-archive MIME type routes
					// the intent to the installer.
					intent.setDataAndType(Uri.parse("file://" + msg.obj), "application/vnd.android.package-archive");
					dialogRef.get().getContext().startActivity(intent);
					dialogRef.get().dismiss();
				}
				break;
		}
	}
}
