/*
 * Saves each report locally, matched on its JDID, and then runs EmptyListCheckTask for the same
 * fragment directly on the current thread, after every save has finished.
 */
package com.lanrerex.kkzxysb.consult;

import com.lidroid.xutils.db.sqlite.WhereBuilder;
import com.lanrerex.kkzxysb.api.PatientsDao;
import com.lanrerex.kkzxysb.model.ReportInfo;

import java.util.List;

/**
 * 保存医生处理中的报告到本地，再检查未读
 */
class UnreadReportTask implements Runnable {
	final ReportReplyFragment owner;
	private final List<ReportInfo> reports;

	UnreadReportTask(ReportReplyFragment owner, List<ReportInfo> reports) {
		this.owner = owner;
		this.reports = reports;
	}

	@Override
	public void run() {
		for (ReportInfo report : reports) {
			PatientsDao.getInstance().saveOrUpdateWhere(report,
					WhereBuilder.b("JDID", "=", report.getJDID()));
		}
		new EmptyListCheckTask(owner).run();
	}
}
