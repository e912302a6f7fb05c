/*
 * Holds account details as plain fields, read and written through getters and setters that do no
 * checks; unset strings read as null.
 */
package com.lanrerex.kkzxysb.model;

import java.io.Serializable;

public class WithdrawalInfo  implements Serializable {

	private static final long serialVersionUID = 4411882852674793368L;
	
	private int id;  
	private String SFZH;
	private String KHYHKH;//开户银行卡号
	private String KHYHMC;//开户银行名称
	private String YE;//账户余额
	/**
	 * KTXYE is held as a double, unlike the String fields above it, so it reads 0.0 until set
	 * rather than null.
	 */
	private double KTXYE;
	public int getId() {
		return id;
	}
	public String getKHYHKH() {
		return KHYHKH;
	}
	public String getKHYHMC() {
		return KHYHMC;
	}
	public double getKTXYE() {
		return KTXYE;
	}
	public String getSFZH() {
		return SFZH;
	}
	public String getYE() {
		return YE;
	}
	public void setId(int id) {
		this.id = id;
	}
	public void setKHYHKH(String kHYHKH) {
		KHYHKH = kHYHKH;
	}
	public void setKHYHMC(String kHYHMC) {
		KHYHMC = kHYHMC;
	}
	public void setKTXYE(double kTXYE) {
		KTXYE = kTXYE;
	}
	public void setSFZH(String sFZH) {
		SFZH = sFZH;
	}
	public void setYE(String yE) {
		YE = yE;
	}
}
