/*
 * Serializable row used as an element of BillIncome's details list, pairing a double amount JYJE
 * with a string JYLX and an int id.
 */
package com.lanrerex.kkzxysb.model;

import java.io.Serializable;

public class BillIncomeMonthDetail implements Serializable {

	private static final long serialVersionUID = 4651398086226668879L;
	private int id;

	private double JYJE;
	private String JYLX;

	public int getId() {
		return id;
	}

	public double getJYJE() {
		return JYJE;
	}

	public String getJYLX() {
		return JYLX;
	}

	public void setId(int id) {
		this.id = id;
	}

	public void setJYJE(double jYJE) {
		JYJE = jYJE;
	}

	public void setJYLX(String jYLX) {
		JYLX = jYLX;
	}

}
