/*
 * Holds a lock report count and an operation code in one mutable object.
 */
package com.lanrerex.kkzxysb.model.event;

public class EventReportLockNumber 
{
	private int operCode;

	private int lockReportNumber;

	/**
	 * Only the count is taken here, so operCode stays at Java's default of 0 until setOperCode is
	 * called.
	 */
	public EventReportLockNumber( int lockReportNumber) {
		super();
		this.lockReportNumber = lockReportNumber;
	}

	public int getLockReportNumber() {
		return lockReportNumber;
	}

	public int getOperCode() {
		return operCode;
	}

	public void setLockReportNumber(int lockReportNumber) {
		this.lockReportNumber = lockReportNumber;
	}

	public void setOperCode(int operCode) {
		this.operCode = operCode;
	}
	
}
