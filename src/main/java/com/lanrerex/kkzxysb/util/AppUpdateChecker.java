/*
 * Runs the self-update flow. checkUpdate sends a GET to the update URL, and VersionCheckCallback
 * parses the reply with parseUpdateInfo and prompts the user with buildUpdateMessage. Accepting
 * the prompt calls downloadApk, which shows a progress dialog and stores the running request in
 * downloadTask. The download's callback clears downloadTask when it ends. The dialog's button only
 * sets cancelRequested, which ApkDownloadCallback reads to stop the transfer. The listener is
 * called at each outcome and may be null.
 */
package com.lanrerex.kkzxysb.util;

import android.annotation.TargetApi;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Build;
import android.os.Environment;

import com.lanrerex.kkzxysb.api.HttpClient;
import com.lanrerex.kkzxysb.common.ApiUrls;
import com.lanrerex.kkzxysb.model.AppUpdateInfo;

import java.io.File;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class AppUpdateChecker
{
	Context context;
	UpdateListener listener;
	
	public AppUpdateChecker(Context context, UpdateListener listener)
	{
		this.context = context;
		this.listener = listener;
	}
	/**
	 * 版本检测
	 */
	public final void checkUpdate()
	{
		HttpClient.getHttpUtils().send(com.lidroid.xutils.http.client.HttpRequest.HttpMethod.GET, ApiUrls.updateUrl, new VersionCheckCallback(this));
	}
	
	/**
	 * 正在进行的apk下载任务
	 */
	com.lidroid.xutils.http.HttpHandler<File> downloadTask;
	/**
	 * 分析更新信息
	 */
	AppUpdateInfo parseUpdateInfo(String source)
	{
		AppUpdateInfo updateInfo = new AppUpdateInfo();
		try
		{
			// If the tag is missing, extractTag yields "" and parsing throws. The version code
			// then falls back to 0, so the check finds no newer version unless the installed code
			// is below 0.
			updateInfo.version_code = Integer.parseInt(extractTag(source, "version_code"));
		}
		catch (Exception e1)
		{
			updateInfo.version_code = 0;
		}
		updateInfo.version_name = extractTag(source, "version_name");
		updateInfo.url = extractTag(source, "url");
		updateInfo.size = extractTag(source, "size");
		updateInfo.description = extractTag(source, "description");
		// The flag is true only for the text "true" in any letter case, so a missing or other
		// value means the update is optional.
		updateInfo.must = Boolean.parseBoolean(extractTag(source, "must"));
		return updateInfo;
	}

	/**
	 * 生成提示信息
	 */
	String buildUpdateMessage(AppUpdateInfo info)
	{
		if (info == null)
		{
			return "";
		}
		else
		{
			StringBuilder message = new StringBuilder();
			message.append("发现有最新V").append(info.version_name).append("版本(").append(info.size).append( ")，");
			message.append(info.must ? "需要更新后才能继续使用!" : "推荐更新!").append("\n");
			message.append(info.description);
			return message.toString();
		}
	}

	public static final String extractTag(String source, String tag)
	{
		String result = "";
		if (source == null)
		{
			Logger.error("fromAFindB正则表达式解析时出错。" + "a=" + source + ",b=" + tag);
		}
		else
		{
			// "[\d\D]*?" matches any characters, line breaks included, and stops at the first
			// closing tag. For example, tag "a" in "<a>x</a><a>y</a>" gives "x". The tag is
			// inserted as raw regex text.
			Pattern pattern = Pattern.compile("<" + tag + ">([\\d\\D]*?)</" + tag + ">");
			Matcher matcher = pattern.matcher(source);
			if (matcher.find())
			{
				result = matcher.group(1);
			}
		}
		return result;
	}

	/**
	 * 下载apk
	 */
	@TargetApi(11)
	final void downloadApk(final String url, final String version_name, final boolean must)
	{
		// The version name replaces "*" in the file name, so "2.1" gives a name ending in
		// "2.1.apk" in the public Downloads folder.
		final File f = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS),
				"KkolDoc*.apk".replace("*", version_name));
		ProgressDialog dialog;
		if (isHoneycombOrLater())
		{
			dialog = new ProgressDialog(context, ProgressDialog.THEME_HOLO_LIGHT);
		}
		else
		{
			dialog = new ProgressDialog(context);
		}
		dialog.setTitle("正在下载");
		dialog.setProgressStyle(ProgressDialog.STYLE_HORIZONTAL);
		// The maximum stays 0 until the first progress message sets the real size in kilobytes.
		dialog.setMax(0);
		dialog.setProgress(0);
		// Back and outside touches cannot close the dialog, so the negative button is the only way
		// to stop the download.
		dialog.setCancelable(false);
		dialog.setCanceledOnTouchOutside(false);
		dialog.setButton(DialogInterface.BUTTON_NEGATIVE, must ? "退出" : "取消", new CancelDownloadListener(this));
		dialog.show();

		final ProgressHandler handler = new ProgressHandler(dialog);

		// The handle is kept so that ApkDownloadCallback can cancel the request and clear the
		// field when it ends.
		downloadTask = HttpClient.getHttpUtils().download(url, f.getAbsolutePath(),
				false, new ApkDownloadCallback(this, handler, f, must));
	}

	/**
	 * 判断当前系统是否是 Android 3.0 及之后的版本(API level 11+)。
	 * 
	 * @return 如果是，返回 <code>true</code>；否则返回 <code>false</code>。
	 */
	static boolean isHoneycombOrLater()
	{
		return Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB;
	}

	/**
	 * The synchronized accessors make a value written from the dialog click visible to the
	 * download callback.
	 */
	private boolean cancelRequested = false;

	synchronized public void setCancelRequested(boolean cancelRequested)
	{
		this.cancelRequested = cancelRequested;
	}

	synchronized public boolean isCancelRequested()
	{
		return cancelRequested;
	}
}
