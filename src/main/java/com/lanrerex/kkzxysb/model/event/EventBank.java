/*
 * Pairs a bank name with an integer operation code in one mutable holder. Both values come from
 * the constructor and can be replaced later through the setters.
 */
package com.lanrerex.kkzxysb.model.event;

public class EventBank 
{

	private String bankName;
	private int operCode;

	public EventBank(String bankName, int operCode) {
		super();
		this.bankName = bankName;
		this.operCode = operCode;
	}

	public String getBankName() {
		return bankName;
	}

	public int getOperCode() {
		return operCode;
	}

	public void setBankName(String bankName) {
		this.bankName = bankName;
	}

	public void setOperCode(int operCode) {
		this.operCode = operCode;
	}

	
	
}
