/*
 * Serializable income record holding an id, a date string, four double amounts and a list of
 * BillIncomeMonthDetail rows; each amount is stored on its own and none is computed from the
 * others or from the list.
 */
package com.lanrerex.kkzxysb.model;

import java.io.Serializable;
import java.util.List;

public class BillIncome implements Serializable {

	private static final long serialVersionUID = 592393506808025615L;
	private int id;

	private double DHZX;
	private List<BillIncomeMonthDetail> details;
	private String JYRQ;
	private double JYZE;
	private double TWZX;
	private double XYHB;

	public double getDHZX() {
		return DHZX;
	}

	/**
	 * Returns the stored list itself, null until setDetails runs; a caller's edits to it change
	 * this object.
	 */
	public List<BillIncomeMonthDetail> getDetails() {
		return details;
	}

	public int getId() {
		return id;
	}

	public String getJYRQ() {
		return JYRQ;
	}

	public double getJYZE() {
		return JYZE;
	}

	public double getTWZX() {
		return TWZX;
	}

	public double getXYHB() {
		return XYHB;
	}

	public void setDHZX(double dHZX) {
		DHZX = dHZX;
	}

	public void setDetails(List<BillIncomeMonthDetail> details) {
		this.details = details;
	}

	public void setId(int id) {
		this.id = id;
	}

	public void setJYRQ(String jYRQ) {
		JYRQ = jYRQ;
	}

	public void setJYZE(double jYZE) {
		JYZE = jYZE;
	}

	public void setTWZX(double tWZX) {
		TWZX = tWZX;
	}

	public void setXYHB(double xYHB) {
		XYHB = xYHB;
	}

}
