/*
 * Orders report entries by their parsed SQSJ time, earliest first, and is created by
 * ReportListAdapter.
 */
package com.lanrerex.doctor.chat;

import com.lanrerex.kkzxysb.model.ReportInfo;
import com.lanrerex.kkzxysb.util.DateUtil;

import java.util.Comparator;

class ReportDateComparator implements Comparator {

	final ReportListAdapter adapter;

	ReportDateComparator(ReportListAdapter adapter) {
		this.adapter = adapter;
	}

	public int compareReports(ReportInfo info1, ReportInfo info2) {
		int returnValue = 0;
		// The same reference, including two nulls, stays 0, and a null sorts after any non-null
		// entry. Equal parsed times also give 0, while times 5 and 9 return -1.
		if (info1 == info2) {
			
		} else if (info1 == null && info2 != null) {
			returnValue = 1;
		} else if (info1 != null && info2 == null) {
			returnValue = -1;
		} else if (DateUtil.parseDateTime(info1.getSQSJ()) > DateUtil.parseDateTime(info2.getSQSJ())) {
			returnValue = 1;
		} else if (DateUtil.parseDateTime(info1.getSQSJ()) < DateUtil.parseDateTime(info2.getSQSJ())) {
			returnValue = -1;
		}
		return returnValue;
	}
	
	@Override
	public int compare(Object info1, Object info2) {
		return compareReports((ReportInfo)info1,(ReportInfo)info2);
	}
	
}
