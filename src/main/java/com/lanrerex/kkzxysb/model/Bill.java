/*
 * Serializable bill record with an int id, a month string and three double amounts, each behind a
 * plain getter and setter with no validation or derived values.
 */
package com.lanrerex.kkzxysb.model;

import java.io.Serializable;

/**
 * 账单
 */
public class Bill implements Serializable {

	/**
	 * Fixed version id; changing it makes earlier serialized Bill data fail to deserialize.
	 */
	private static final long serialVersionUID = 3461083514470357788L;
	private int id;

	/**
	 * 账单月份
	 */
	private String ZSRSM;
	/**
	 * 总收益
	 */
	private double ZSY;
	/**
	 * 总支出
	 */
	private double ZZC;
	/**
	 * 余额
	 */
	private double YE;

	public int getId() {
		return id;
	}

	public double getYE() {
		return YE;
	}

	public String getZSRSM() {
		return ZSRSM;
	}

	public double getZSY() {
		return ZSY;
	}

	public double getZZC() {
		return ZZC;
	}

	public void setId(int id) {
		this.id = id;
	}

	public void setYE(double yE) {
		YE = yE;
	}

	public void setZSRSM(String zSRSM) {
		ZSRSM = zSRSM;
	}

	public void setZSY(double zSY) {
		ZSY = zSY;
	}

	public void setZZC(double zZC) {
		ZZC = zZC;
	}

}
