/*
 * Holds one doctor's profile as a serializable bean of String, int and double fields, each with a
 * plain getter and setter that does no checks. Unset strings read as null and unset numbers read
 * as 0 or 0.0, so a zero cannot be told apart from a missing value. toString joins most fields
 * into one bracketed line.
 */
package com.lanrerex.kkzxysb.model;

import java.io.Serializable;

public class YSJBXX implements Serializable {

	/**
	 * Explicit serial version 1; keeping it fixed lets instances serialized earlier still
	 * deserialize after compatible edits to the field list.
	 */
	private static final long serialVersionUID = 1L;
	private int CJGZNF;// 从己工作年份

	private String CSRQ;

	private int TWZXCS;

	private String DQBH;

	private int GZRS;

	private String KSBH;

	private String KSMC;

	private double MYD;

	private int PJCS;

	private int QBZXBKSC;

	private double QBZXJE;

	private String SC;

	private double SFBZ;

	/**
	 * SFTGTWZXFW, SFTGZXFW and SFQYYS are kept as Strings, so any test on them is a string
	 * comparison that must also handle null.
	 */
	private String SFTGTWZXFW;
	
	private String JJ;

	private String SFTGZXFW;

	private String WHCDBH;

	private String XB;

	private String XM;
	
    private String YSZT;

	private String XZQMC;

	private String YSBH;

	private String YSZP;

	private double YTX;

	private String YYBH;

	private String YYMC;

	private String ZCBH;

	private double ZHYE;

	private int ZXCS;

	private String ZXDH;

	public int getCJGZNF() {
		return CJGZNF;
	}

	public String getCSRQ() {
		return CSRQ;
	}

	public String getDQBH() {
		return DQBH;
	}

	public int getGZRS() {
		return GZRS;
	}

	public String getKSBH() {
		return KSBH;
	}

	public String getKSMC() {
		return KSMC;
	}
	
	public String getJJ() {
		return JJ;
	}

	public double getMYD() {
		return MYD;
	}

	public int getPJCS() {
		return PJCS;
	}

	public int getQBZXBKSC() {
		return QBZXBKSC;
	}

	public double getQBZXJE() {
		return QBZXJE;
	}

	public String getSC() {
		return SC;
	}

	public double getSFBZ() {
		return SFBZ;
	}

	public String getSFTGTWZXFW() {
		return SFTGTWZXFW;
	}

	public String getSFTGZXFW() {
		return SFTGZXFW;
	}

	public int getTWZXCS() {
		return TWZXCS;
	}

	public String getWHCDBH() {
		return WHCDBH;
	}

	public String getXB() {
		return XB;
	}

	public String getXM() {
		return XM;
	}

	public String getXZQMC() {
		return XZQMC;
	}

	public String getYSBH() {
		return YSBH;
	}

	public String getYSZP() {
		return YSZP;
	}
	
	public String getYSZT() {
		return YSZT;
	}

	public double getYTX() {
		return YTX;
	}

	public String getYYBH() {
		return YYBH;
	}

	public String getYYMC() {
		return YYMC;
	}

	public String getZCBH() {
		return ZCBH;
	}

	public double getZHYE() {
		return ZHYE;
	}

	public int getZXCS() {
		return ZXCS;
	}

	public String getZXDH() {
		return ZXDH;
	}

	/**
	 * SFQYYS is declared below its getter; Java allows fields anywhere in the class body, and the
	 * field is still null before any setter runs.
	 */
	public String getSFQYYS() {
		return SFQYYS;
	}

	private String SFQYYS;
	
	public void setCJGZNF(int cJGZNF) {
		CJGZNF = cJGZNF;
	}

	public void setCSRQ(String cSRQ) {
		CSRQ = cSRQ;
	}

	/**
	 * The parameter has the field's own name, so this. is required; without it the assignment
	 * would only change the parameter. setPJCS relies on the same rule.
	 */
	public void setDQBH(String DQBH) {
		this.DQBH = DQBH;
	}

	public void setGZRS(int gZRS) {
		GZRS = gZRS;
	}

	public void setKSBH(String kSBH) {
		KSBH = kSBH;
	}

	public void setKSMC(String kSMC) {
		KSMC = kSMC;
	}
	
	public void setJJ(String jJ) {
		JJ = jJ;
	}


	public void setMYD(double mYD) {
		MYD = mYD;
	}

	public void setPJCS(int PJCS) {
		this.PJCS = PJCS;
	}

	public void setQBZXBKSC(int qBZXBKSC) {
		QBZXBKSC = qBZXBKSC;
	}

	public void setQBZXJE(double qBZXJE) {
		QBZXJE = qBZXJE;
	}

	public void setSC(String sC) {
		SC = sC;
	}

	public void setSFBZ(double sFBZ) {
		SFBZ = sFBZ;
	}

	public void setSFTGTWZXFW(String sFTGTWZXFW) {
		SFTGTWZXFW = sFTGTWZXFW;
	}
	
	public void setSFQYYS(String sFQYYS){
		SFQYYS = sFQYYS;
	}

	public void setSFTGZXFW(String sFTGZXFW) {
		SFTGZXFW = sFTGZXFW;
	}

	public void setTWZXCS(int tWZXCS) {
		TWZXCS = tWZXCS;
	}

	public void setWHCDBH(String wHCDBH) {
		WHCDBH = wHCDBH;
	}

	public void setXB(String xB) {
		XB = xB;
	}

	public void setXM(String xM) {
		XM = xM;
	}

	public void setXZQMC(String xZQMC) {
		XZQMC = xZQMC;
	}

	public void setYSBH(String ySBH) {
		YSBH = ySBH;
	}

	public void setYSZP(String ySZP) {
		YSZP = ySZP;
	}

	public void setYSZT(String ySZT) {
		YSZT = ySZT;
	}
	
	public void setYTX(double yTX) {
		YTX = yTX;
	}

	public void setYYBH(String yYBH) {
		YYBH = yYBH;
	}

	public void setYYMC(String yYMC) {
		YYMC = yYMC;
	}

	public void setZCBH(String zCBH) {
		ZCBH = zCBH;
	}

	public void setZHYE(double zHYE) {
		ZHYE = zHYE;
	}

	public void setZXCS(int zXCS) {
		ZXCS = zXCS;
	}

	public void setZXDH(String zXDH) {
		ZXDH = zXDH;
	}

	@Override
	public String toString() {
		// Lists the fields in declaration order, except that YSZT comes last and SFQYYS is left
		// out, so a new field appears here only if it is added by hand.
		return "YSJBXX [CJGZNF=" + CJGZNF + ", CSRQ=" + CSRQ + ", TWZXCS="
				+ TWZXCS + ", DQBH=" + DQBH + ", GZRS=" + GZRS + ", KSBH="
				+ KSBH + ", KSMC=" + KSMC + ", MYD=" + MYD + ", PJCS=" + PJCS
				+ ", QBZXBKSC=" + QBZXBKSC + ", QBZXJE=" + QBZXJE + ", SC="
				+ SC + ", SFBZ=" + SFBZ + ", SFTGTWZXFW=" + SFTGTWZXFW
				+ ", JJ=" + JJ + ", SFTGZXFW=" + SFTGZXFW + ", WHCDBH=" + WHCDBH
				+ ", XB=" + XB + ", XM=" + XM + ", XZQMC=" + XZQMC + ", YSBH="
				+ YSBH + ", YSZP=" + YSZP + ", YTX=" + YTX + ", YYBH=" + YYBH
				+ ", YYMC=" + YYMC + ", ZCBH=" + ZCBH + ", ZHYE=" + ZHYE
				+ ", ZXCS=" + ZXCS + ", ZXDH=" + ZXDH + ", YSZT=" + YSZT + "]";
	}
	
	
}
