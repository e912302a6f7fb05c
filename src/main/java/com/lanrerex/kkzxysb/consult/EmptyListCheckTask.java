/*
 * Runs findUnreadReports on whichever thread executes it. It then sends what 1 to handler10, with
 * arg1 VISIBLE if any report's WDXXS is non-empty and not "0", and GONE otherwise; a null list
 * counts as having no unread reports.
 */
package com.lanrerex.kkzxysb.consult;

import android.os.Message;
import android.text.TextUtils;
import android.view.View;

import com.lanrerex.kkzxysb.model.ReportInfo;

import java.util.List;

/**
 * 检查本地处理中的报告有无未读消息，通知页面显示或隐藏第二个标签的提示
 */
class EmptyListCheckTask implements Runnable {
	final ReportReplyFragment owner;

	EmptyListCheckTask(ReportReplyFragment owner) {
		this.owner = owner;
	}

	@Override
	public void run() {
		List<ReportInfo> reports = owner.findUnreadReports();
		int visibility = View.GONE;
		if (reports != null) {
			for (ReportInfo report : reports) {
				if (!TextUtils.isEmpty(report.getWDXXS()) && !"0".equals(report.getWDXXS())) {
					visibility = View.VISIBLE;
				}
			}
		}
		Message msg = owner.handler10.obtainMessage(1, visibility, 0);
		owner.handler10.sendMessage(msg);
	}
}
