/*
 * Serializable spending record with an int id, two double amounts TXSXF and ZCJE, and four string
 * fields, each reached through a plain getter and setter.
 */
package com.lanrerex.kkzxysb.model;

import java.io.Serializable;

public class BillSpending implements Serializable {

	private static final long serialVersionUID = -7851161251956488164L;
	private int id;

	/**
	 * SFTX and TXZT are held as raw strings; nothing here maps them to fixed values.
	 */
	private String SFTX;
	/**
	 * The two amounts are independent; ZCJE is not adjusted by TXSXF.
	 */
	private double TXSXF;
	private String TXZT;
	private double ZCJE;
	private String ZCSJ;
	private String ZCSM;

	public int getId() {
		return id;
	}

	public String getSFTX() {
		return SFTX;
	}

	public double getTXSXF() {
		return TXSXF;
	}

	public String getTXZT() {
		return TXZT;
	}

	public double getZCJE() {
		return ZCJE;
	}

	public String getZCSJ() {
		return ZCSJ;
	}

	public String getZCSM() {
		return ZCSM;
	}

	public void setId(int id) {
		this.id = id;
	}

	public void setSFTX(String sFTX) {
		SFTX = sFTX;
	}

	public void setTXSXF(double tXSXF) {
		TXSXF = tXSXF;
	}

	public void setTXZT(String tXZT) {
		TXZT = tXZT;
	}

	public void setZCJE(double zCJE) {
		ZCJE = zCJE;
	}

	public void setZCSJ(String zCSJ) {
		ZCSJ = zCSJ;
	}

	public void setZCSM(String zCSM) {
		ZCSM = zCSM;
	}

}
