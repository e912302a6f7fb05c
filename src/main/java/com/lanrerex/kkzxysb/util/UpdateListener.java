/*
 * Lists the outcomes the update flow reports. Callers skip these calls when no listener is set.
 */
package com.lanrerex.kkzxysb.util;

public interface UpdateListener
{

	/**
	 * 没有新版本
	 */
	void onNoUpdate();

	/**
	 * 取消下载，只有更新可选时调用
	 */
	void onCancelled();

	/**
	 * 强制更新被取消后，退出
	 */
	void onExitRequired();

	/**
	 * 版本检测或下载出错
	 * 
	 */
	void onError();

	/**
	 * 下载完成
	 */
	void onDownloadComplete();

}
