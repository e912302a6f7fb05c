/*
 * Bundles a bank name, user name, card number and integer operation code into one mutable holder,
 * with all four set by the constructor.
 */
package com.lanrerex.kkzxysb.model.event;

public class EventBankUserInfo {

	private String bankName;
	private String userName;
	private String bankCardNumber;
	/**
	 * Unlike the three text fields, operCode is a primitive, so it is never null and callers must
	 * always pass an explicit value.
	 */
	private int operCode;
	
	
	public EventBankUserInfo(String bankName, String userName, String bankCardNumber, int operCode) {
		super();
		this.bankName = bankName;
		this.userName = userName;
		this.bankCardNumber = bankCardNumber;
		this.operCode = operCode;
	}
	public String getBankCardNumber() {
		return bankCardNumber;
	}
	
	public String getBankName() {
		return bankName;
	}
	
	public int getOperCode() {
		return operCode;
	}
	
	public String getUserName() {
		return userName;
	}
	public void setBankCardNumber(String bankCardNumber) {
		this.bankCardNumber = bankCardNumber;
	}
	public void setBankName(String bankName) {
		this.bankName = bankName;
	}
	public void setOperCode(int operCode) {
		this.operCode = operCode;
	}
	public void setUserName(String userName) {
		this.userName = userName;
	}
	
	
	
}
