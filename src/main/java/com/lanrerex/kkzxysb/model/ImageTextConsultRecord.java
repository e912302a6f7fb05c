/*
 * Holds one image-text consult record (the header comment's 图文咨询记录) as private fields. Each field
 * has a getter and setter that store and return the value unchanged, with no checks or defaults
 * beyond Java's own. It implements Serializable, so a whole record can be written and read back
 * with Java serialization, which is why the version id is pinned.
 */
package com.lanrerex.kkzxysb.model;

import java.io.Serializable;

/**
 * 图文咨询记录
 */

public class ImageTextConsultRecord implements Serializable {
	/**
	 * Pinned so that streams written by this class still deserialize after compatible field
	 * changes; altering it makes earlier serialized records fail with InvalidClassException.
	 */
	private static final long serialVersionUID = -7928271769451445398L;

	/**
	 * Lower-case id sits beside the upper-case fields and is an int like SYSJ and DDBH, so it
	 * reads 0 until a setter runs and 0 cannot be told apart from never set.
	 */
	private int id;

	private String ZXWT;
	private String ZPURL;
	private String WTZT;
	private String WTZTM;
	private String WDXXS;
	private String ZXRXB;
	private String ZXRXM;
	private String ZXBH; // 询问单的咨询编号
	private String ZXRNL;
	/**
	 * SYSJ and DDBH are the only int fields besides id; every other field is a String that stays
	 * null until set.
	 */
	private int SYSJ;
	private int DDBH;
	private String JFSJ;
	private String TWSJ;
	private String SFPJ;
	private String SFHF;
	private String FLMC;

	public int getDDBH() {
		return DDBH;
	}

	public String getFLMC() {
		return FLMC;
	}

	public int getId() {
		return id;
	}

	public String getJFSJ() {
		return JFSJ;
	}

	public String getSFHF() {
		return SFHF;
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

	public String getWDXXS() {
		return WDXXS;
	}

	public String getWTZT() {
		return WTZT;
	}

	public String getWTZTM() {
		return WTZTM;
	}

	public String getZPURL() {
		return ZPURL;
	}

	public String getZXBH() {
		return ZXBH;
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

	public void setDDBH(int value) {
		this.DDBH = value;
	}

	public void setFLMC(String value) {
		this.FLMC = value;
	}

	public void setId(int id) {
		this.id = id;
	}

	public void setJFSJ(String value) {
		this.JFSJ = value;
	}

	public void setSFHF(String value) {
		this.SFHF = value;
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

	public void setWDXXS(String value) {
		this.WDXXS = value;
	}

	public void setWTZT(String value) {
		this.WTZT = value;
	}

	public void setWTZTM(String value) {
		this.WTZTM = value;
	}

	public void setZPURL(String value) {
		this.ZPURL = value;
	}

	public void setZXBH(String value) {
		this.ZXBH = value;
	}

	public void setZXRNL(String value) {
		this.ZXRNL = value;
	}

	public void setZXRXB(String value) {
		this.ZXRXB = value;
	}

	public void setZXRXM(String value) {
		this.ZXRXM = value;
	}

	public void setZXWT(String value) {
		this.ZXWT = value;
	}

	private IMSession toImSession() {
		IMSession session = new IMSession();
		return null;
	}

}
