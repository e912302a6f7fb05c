/*
 * Holds one image-text consultation record as a serializable bean of String fields plus two int
 * fields. Plain getters and setters read and write the fields with no checks, so unset strings
 * read as null and the int fields read as 0. Its one behavior, toImageTextConsultDetail, builds an
 * ImageTextConsultDetail from the current field values, so it should run only after the setters it
 * depends on.
 */
package com.lanrerex.kkzxysb.model;

import java.io.Serializable;

public class TWZXDetail implements Serializable{
	/**
	 * Fixed stream identifier for Java serialization; changing it makes instances serialized under
	 * the old value fail to deserialize.
	 */
	private static final long serialVersionUID = -3206794299507303915L;
	private String XM;
	private String XB;
	/**
	 * DDBH and id are ints, so when unset they read as 0, and a 0 cannot be told apart from a
	 * value that was never set.
	 */
	private int DDBH;
	private String HYBH;
	private String KSMC;
	private String SYSJ;
	private String WTZT;
	private String WTZTM;
	private String JFSJ;
	private String TWSJ;
	private String ZXWT;
	private String YYMC;
	private String ZCMC;
	private String ZXRXB;
	private String ZXLB;
	private String ZXRNL;
	private String ZXRXM;
	private String WTFL;
	private String ZPURL;
	private String SFHF;//是否回复
	private String SFPJ;//是否评价
	private String WTJSSJ;
	private String YSBH;
	private int id;
	private String YSZPURL;
	public int getDDBH() {
		return DDBH;
	}

	public String getHYBH() {
		return HYBH;
	}
	
	public int getId() {
		return id;
	}
	
	public String getJFSJ() {
		return JFSJ;
	}

	public String getKSMC() {
		return KSMC;
	}
	
	public String getSFHF() {
		return SFHF;
	}
	
	public String getSFPJ() {
		return SFPJ;
	}
	
	public String getSYSJ() {
		return SYSJ;
	}
	public String getTWSJ() {
		return TWSJ;
	}
	public String getWTFL() {
		return WTFL;
	}
	public String getWTJSSJ() {
		return WTJSSJ;
	}
	public String getWTZT() {
		return WTZT;
	}
	
	public String getWTZTM() {
		return WTZTM;
	}
	
	public String getXB() {
		return XB;
	}
	
	
	public String getXM() {
		return XM;
	}
	
	public String getYSBH() {
		return YSBH;
	}
	
	public String getYSZPURL() {
		return YSZPURL;
	}
	
	public String getYYMC() {
		return YYMC;
	}
	
	public String getZCMC() {
		return ZCMC;
	}
	
	public String getZPURL() {
		return ZPURL;
	}
	
	public String getZXLB() {
		return ZXLB;
	}

	public String getZXRNL() {
		return ZXRNL;
	}

	public String getZXRXB() {
		return ZXRXB;
	}

	public String getZXRXM() {
		return ZXRXM;
	}

	public String getZXWT() {
		return ZXWT;
	}
	
	public void setDDBH(int dDBH) {
		DDBH = dDBH;
	}

	public void setHYBH(String hYBH) {
		HYBH = hYBH;
	}

	public void setId(int id) {
		this.id = id;
	}

	public void setJFSJ(String jFSJ) {
		JFSJ = jFSJ;
	}	
	
	public void setKSMC(String kSMC) {
		KSMC = kSMC;
	}

	public void setSFHF(String sFHF) {
		SFHF = sFHF;
	}

	public void setSFPJ(String sFPJ) {
		SFPJ = sFPJ;
	}

	public void setSYSJ(String sYSJ) {
		SYSJ = sYSJ;
	}

	public void setTWSJ(String tWSJ) {
		TWSJ = tWSJ;
	}

	public void setWTFL(String wTFL) {
		WTFL = wTFL;
	}

	public void setWTJSSJ(String wTJSSJ) {
		WTJSSJ = wTJSSJ;
	}

	public void setWTZT(String wTZT) {
		WTZT = wTZT;
	}

	public void setWTZTM(String wTZTM) {
		WTZTM = wTZTM;
	}

	public void setXB(String xB) {
		XB = xB;
	}

	public void setXM(String xM) {
		XM = xM;
	}

	public void setYSBH(String ySBH) {
		YSBH = ySBH;
	}

	public void setYSZPURL(String ySZPURL) {
		YSZPURL = ySZPURL;
	}

	public void setYYMC(String yYMC) {
		YYMC = yYMC;
	}

	public void setZCMC(String zCMC) {
		ZCMC = zCMC;
	}

	public void setZPURL(String zPURL) {
		ZPURL = zPURL;
	}

	public void setZXLB(String zXLB) {
		ZXLB = zXLB;
	}

	public void setZXRNL(String zXRNL) {
		ZXRNL = zXRNL;
	}

	public void setZXRXB(String zXRXB) {
		ZXRXB = zXRXB;
	}

	public void setZXRXM(String zXRXM) {
		ZXRXM = zXRXM;
	}

	public void setZXWT(String zXWT) {
		ZXWT = zXWT;
	}
	
	/**
	 * 转换为图文咨询详情
	 * @return 返回图文咨询详情
	 */
	public ImageTextConsultDetail toImageTextConsultDetail() {
		// Passes this instance itself to setTWZXDetail, then also sets SFHF, SYSJ, WTZT and WTZTM
		// on the detail from the current fields; these four strings are read once here, so later
		// setter calls on this object do not change the values already handed over.
		ImageTextConsultDetail detail = new ImageTextConsultDetail();
		detail.setTWZXDetail(this);
		detail.setSFHF(SFHF);
		detail.setSYSJ(SYSJ);
		detail.setWTZT(WTZT);
		detail.setWTZTM(WTZTM);
		return detail;
	}
	
}
