/*
 * Pairs a report position with an integer operation code, both fixed by the constructor and
 * replaceable through the setters.
 */
package com.lanrerex.kkzxysb.model.event;

public class EventReportRefresh
{
	/**
	 * This is a plain int with no range check, so a negative position is stored as given.
	 */
	private int reportPosition;
	private int operCode;

	public EventReportRefresh(int reportPosition, int operCode) {
		super();
		this.reportPosition = reportPosition;
		this.operCode = operCode;
	}

	public int getOperCode() {
		return operCode;
	}

	public int getReportPosition() {
		return reportPosition;
	}

	public void setOperCode(int operCode) {
		this.operCode = operCode;
	}

	public void setReportPosition(int reportPosition) {
		this.reportPosition = reportPosition;
	}

	

	
	
}
