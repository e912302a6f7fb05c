/*
 * Holds a reference to a ReportWebViewActivity and has no other behavior.
 */
package com.lanrerex.doctor;

class ReportActivityHolder {
	final ReportWebViewActivity activity;

	ReportActivityHolder(ReportWebViewActivity activity) {
		this.activity = activity;
	}
}
