/*
 * Serializable detail row with an int id, one double amount JYJE and six string fields, all kept
 * exactly as given with no parsing or checking.
 */
package com.lanrerex.kkzxysb.model;

import java.io.Serializable;

public class BillIncomeDetail implements Serializable {

	/**
	 * Fixed version id; serialized data written under it only reads back while it stays unchanged.
	 */
	private static final long serialVersionUID = -6039256346575914786L;
	private int id;

	private String HYXM;
	private String SJZXSC;
	/**
	 * The only numeric field besides id; every other value stays text.
	 */
	private double JYJE;
	private String JYSJ;
	private String TWZXLX;
	private String JYZT;
	private String JYZTSM;

	public String getHYXM() {
		return HYXM;
	}

	public int getId() {
		return id;
	}

	public double getJYJE() {
		return JYJE;
	}

	public String getJYSJ() {
		return JYSJ;
	}

	public String getJYZT() {
		return JYZT;
	}

	public String getJYZTSM() {
		return JYZTSM;
	}

	public String getSJZXSC() {
		return SJZXSC;
	}

	public String getTWZXLX() {
		return TWZXLX;
	}

	public void setHYXM(String hYXM) {
		HYXM = hYXM;
	}

	public void setId(int id) {
		this.id = id;
	}

	public void setJYJE(double jYJE) {
		JYJE = jYJE;
	}

	public void setJYSJ(String jYSJ) {
		JYSJ = jYSJ;
	}

	public void setJYZT(String jYZT) {
		JYZT = jYZT;
	}

	public void setJYZTSM(String jYZTSM) {
		JYZTSM = jYZTSM;
	}

	public void setSJZXSC(String sJZXSC) {
		SJZXSC = sJZXSC;
	}

	public void setTWZXLX(String tWZXLX) {
		TWZXLX = tWZXLX;
	}
}
