/*
 * Serializable pricing record with an int id, one double amount ZXFY and six string fields, stored
 * and returned unchanged with no validation.
 */
package com.lanrerex.kkzxysb.model;

import java.io.Serializable;

public class ConsultPriceDetail implements Serializable {

	private static final long serialVersionUID = 597495816070937389L;
	private int id;

	private String FLBH;
	private String FLMC;
	/**
	 * YXQ stays a plain string; no parsing happens here.
	 */
	private String YXQ;
	/**
	 * ZXFY is numeric, while ZXFYSM beside it is a separate string that is not derived from it.
	 */
	private double ZXFY;
	private String ZXFYSM;
	private String ZXSM;
	private String ZXZT;

	public String getFLBH() {
		return FLBH;
	}

	public String getFLMC() {
		return FLMC;
	}

	public int getId() {
		return id;
	}

	public String getYXQ() {
		return YXQ;
	}

	public double getZXFY() {
		return ZXFY;
	}

	public String getZXFYSM() {
		return ZXFYSM;
	}

	public String getZXSM() {
		return ZXSM;
	}

	public String getZXZT() {
		return ZXZT;
	}

	public void setFLBH(String fLBH) {
		FLBH = fLBH;
	}

	public void setFLMC(String fLMC) {
		FLMC = fLMC;
	}

	public void setId(int id) {
		this.id = id;
	}

	public void setYXQ(String yXQ) {
		YXQ = yXQ;
	}

	public void setZXFY(double zXFY) {
		ZXFY = zXFY;
	}

	public void setZXFYSM(String zXFYSM) {
		ZXFYSM = zXFYSM;
	}

	public void setZXSM(String zXSM) {
		ZXSM = zXSM;
	}

	public void setZXZT(String zXZT) {
		ZXZT = zXZT;
	}

}
