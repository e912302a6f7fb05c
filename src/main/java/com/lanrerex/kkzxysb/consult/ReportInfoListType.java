/*
 * Gson type token that gives ReportListCallback the List<ReportInfo> type to parse response data
 * into.
 */
package com.lanrerex.kkzxysb.consult;

import com.google.gson.reflect.TypeToken;
import com.lanrerex.kkzxysb.model.ReportInfo;

import java.util.List;

/**
 * 报告解读记录 结果对象泛型
 */
class ReportInfoListType extends TypeToken<List<ReportInfo>> {
	final ReportFragment owner;

	ReportInfoListType(ReportFragment owner) {
		this.owner = owner;
	}
}
