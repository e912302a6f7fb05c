/*
 * Carries one consult detail record as plain Serializable fields with pass-through accessors, and
 * copies part of itself into a new WTJBXX through toWTJBXX. It shares most fields with
 * PatientsImageTextDetails and adds YSBH and ZCMC; YSBH is one of the values toWTJBXX forwards.
 * Setters do no checking, so the conversion copies whatever was last set, null included.
 */
package com.lanrerex.kkzxysb.model;

import java.io.Serializable;

public class PatientsFreeDetails implements Serializable {
	private static final long serialVersionUID = 2052237811697045643L;

	private String HFWT;
	/**
	 * HFLB, DDBH, SYSJ and id are the int fields; they read 0 when never set, while every String
	 * field reads null.
	 */
	private int HFLB;
	private String YSZPURL;
	private String ZXRXM;
	private String ZXBH;
	private String ZXRXB;
	private String YSXM;
	private String JFSJ;
	private String SFHF;
	private String YSBH;
	private String SFPJ;
	private String SFJSZX;
	private String TWSJ;
	private String ZHHFSJ;
	private int DDBH;
	private String FLMC;
	private String WTZTM;
	private String WTZT;
	private String ZPURL;
	private String XM;
	private int id;
	private int SYSJ;
	private String ZCMC;
	private String KSMC;
	private String KSBH;
	private String YHLB;
	private String CXHYBH;
	private String CXYSBH;

	public String getCXHYBH() {
		return CXHYBH;
	}

	public String getCXYSBH() {
		return CXYSBH;
	}

	public int getDDBH() {
		return DDBH;
	}

	public String getFLMC() {
		return FLMC;
	}

	public int getHFLB() {
		return HFLB;
	}

	public String getHFWT() {
		return HFWT;
	}

	public int getId() {
		return id;
	}

	public String getJFSJ() {
		return JFSJ;
	}

	public String getKSBH() {
		return KSBH;
	}

	public String getKSMC() {
		return KSMC;
	}

	public String getSFHF() {
		return SFHF;
	}

	public String getSFJSZX() {
		return SFJSZX;
	}

	public String getSFPJ() {
		return SFPJ;
	}

	public int getSYSJ() {
		return SYSJ;
	}

	public String getTWSJ() {
		return TWSJ;
	}

	public String getWTZT() {
		return WTZT;
	}

	public String getWTZTM() {
		return WTZTM;
	}

	public String getXM() {
		return XM;
	}

	public String getYHLB() {
		return YHLB;
	}

	public String getYSBH() {
		return YSBH;
	}

	public String getYSXM() {
		return YSXM;
	}

	public String getYSZPURL() {
		return YSZPURL;
	}

	public String getZCMC() {
		return ZCMC;
	}

	public String getZHHFSJ() {
		return ZHHFSJ;
	}

	public String getZPURL() {
		return ZPURL;
	}

	public String getZXBH() {
		return ZXBH;
	}

	public String getZXRXB() {
		return ZXRXB;
	}

	public String getZXRXM() {
		return ZXRXM;
	}

	public void setCXHYBH(String value) {
		this.CXHYBH = value;
	}

	public void setCXYSBH(String value) {
		this.CXYSBH = value;
	}

	public void setDDBH(int value) {
		this.DDBH = value;
	}

	public void setFLMC(String value) {
		this.FLMC = value;
	}

	public void setHFLB(int value) {
		this.HFLB = value;
	}

	public void setHFWT(String value) {
		this.HFWT = value;
	}

	public void setId(int id) {
		this.id = id;
	}

	public void setJFSJ(String value) {
		this.JFSJ = value;
	}

	public void setKSBH(String value) {
		this.KSBH = value;
	}

	public void setKSMC(String value) {
		this.KSMC = value;
	}

	public void setSFHF(String value) {
		this.SFHF = value;
	}

	public void setSFJSZX(String value) {
		this.SFJSZX = value;
	}

	public void setSFPJ(String value) {
		this.SFPJ = value;
	}

	public void setSYSJ(int value) {
		this.SYSJ = value;
	}

	public void setTWSJ(String value) {
		this.TWSJ = value;
	}

	public void setWTZT(String value) {
		this.WTZT = value;
	}

	public void setWTZTM(String value) {
		this.WTZTM = value;
	}

	public void setXM(String value) {
		this.XM = value;
	}

	public void setYHLB(String value) {
		this.YHLB = value;
	}

	public void setYSBH(String value) {
		this.YSBH = value;
	}

	public void setYSXM(String value) {
		this.YSXM = value;
	}

	public void setYSZPURL(String value) {
		this.YSZPURL = value;
	}

	public void setZCMC(String value) {
		this.ZCMC = value;
	}

	public void setZHHFSJ(String value) {
		this.ZHHFSJ = value;
	}

	public void setZPURL(String value) {
		this.ZPURL = value;
	}

	public void setZXBH(String value) {
		this.ZXBH = value;
	}

	public void setZXRXB(String value) {
		this.ZXRXB = value;
	}

	public void setZXRXM(String value) {
		this.ZXRXM = value;
	}

	/**
	 * 转换为对应的WTJBXX实体对象
	 */
	public WTJBXX toWTJBXX() {
		// A new WTJBXX is made on each call, and only seven values are passed to it: TWSJ, YSBH,
		// YSZPURL, ZXBH, ZXRXB, ZXRXM and HFWT. Fields such as DDBH, SYSJ, SFHF and KSMC are not
		// passed on, and later changes to the result never flow back into this object.
		WTJBXX wtjbxx = new WTJBXX();
		wtjbxx.setTWSJ(this.TWSJ);
		wtjbxx.setYSBH(YSBH);
		// The WTJBXX photo URL comes from YSZPURL; this object's own ZPURL field is not used here.
		wtjbxx.setZPURL(this.YSZPURL);
		wtjbxx.setZXBH(this.ZXBH);
		wtjbxx.setZXRXB(this.ZXRXB);
		wtjbxx.setZXRXM(this.ZXRXM);
		// HFWT changes name on the way across and lands in ZXWT.
		wtjbxx.setZXWT(HFWT);

		return wtjbxx;
	}
}
